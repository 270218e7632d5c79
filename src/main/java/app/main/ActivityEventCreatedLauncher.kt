/*
 * Runs screen-event collection while the first activity is at least CREATED; the events are
 * handled on the second activity, which may be a different one.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.SharedFlow

internal suspend fun collectScreenEventsWhileCreated(
    activity: BaseFeatureActivity<*, *>, flow: SharedFlow<Any?>, collectActivity: BaseFeatureActivity<*, *>
) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectScreenEvents(flow, collectActivity)
    }
}
