/*
 * Calls the activity's after-resume hook on each screen-state emission and ignores the value.
 */
package app.main

import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.StateFlow

internal suspend inline fun collectScreenState(flow: StateFlow<Any?>, activity: BaseFeatureActivity<*, *>) {
    flow.collect(ActivityEventHandler(activity, 0))
}
