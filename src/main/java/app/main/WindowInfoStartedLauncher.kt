/*
 * Runs window-layout collection while the first activity is at least STARTED and cancels it when
 * the activity stops; the layouts are handled on the second activity.
 */
package app.main

import androidx.window.layout.WindowLayoutInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import com.elnetra.base.ui.BaseFeatureActivity

internal suspend fun collectWindowInfoWhileStarted(
    activity: BaseFeatureActivity<*, *>, flow: Flow<WindowLayoutInfo>, collectActivity: BaseFeatureActivity<*, *>
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectWindowInfo(flow, collectActivity)
    }
}
