/*
 * Publishes each window-layout update to the activity's view model, wrapped as a success result.
 */
package app.main

import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.Flow
import com.elnetra.base.ui.BaseFeatureActivity

internal suspend inline fun collectWindowInfo(flow: Flow<WindowLayoutInfo>, activity: BaseFeatureActivity<*, *>) {
    flow.collect(ActivityEventHandler(activity, 2))
}
