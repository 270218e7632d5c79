/*
 * Feeds each collected screen event to the activity's handler in its screen-event mode.
 */
package app.main

import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.SharedFlow

internal suspend inline fun collectScreenEvents(flow: SharedFlow<Any?>, activity: BaseFeatureActivity<*, *>) {
    flow.collect(ActivityEventHandler(activity, 3))
}
