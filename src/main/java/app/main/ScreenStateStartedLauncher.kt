/*
 * Runs screen-state collection while the first activity is at least STARTED. Each restart receives
 * the state flow's current value again, so the hook fires once more.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.StateFlow

internal suspend fun collectScreenStateWhileStarted(
    activity: BaseFeatureActivity<*, *>, flow: StateFlow<Any?>, collectActivity: BaseFeatureActivity<*, *>
) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectScreenState(flow, collectActivity)
    }
}
