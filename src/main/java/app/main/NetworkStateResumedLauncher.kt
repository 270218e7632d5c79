/*
 * Runs network-state collection only while the first activity is RESUMED. It is cancelled on pause
 * and restarted on resume, so rechecks happen only in the foreground.
 */
package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.StateFlow

internal suspend fun collectNetworkStateWhileResumed(
    activity: BaseFeatureActivity<*, *>, flow: StateFlow<Any?>, collectActivity: BaseFeatureActivity<*, *>
) {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectNetworkState(flow, collectActivity)
    }
}
