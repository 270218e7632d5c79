/*
 * Reacts to values from the activity's flows. The index fixed at construction picks one reaction:
 * the after-resume hook, a delayed network recheck, publishing the window layout, delivering a
 * screen event, or an ad placement.
 */
package app.main

import event.ScreenEvent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowLayoutInfo
import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Forwards values collected from the activity's flows; the index selects the reaction. */
internal class ActivityEventHandler(
    private val activity: BaseFeatureActivity<*, *>, private val index: Int
) : FlowCollector<Any?> {
    /**
     * Indices 0 and 1 ignore the value, while 2, 3 and higher cast it, so it must be a
     * WindowLayoutInfo, a ScreenEvent or a String, in that order.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> activity.onAfterResume()
            1 -> {
                // Launched so that emit returns at once. Each emission starts its own job, which
                // waits one second and then reads the live connection state instead of the emitted
                // value.
                activity.lifecycleScope.launch {
                    delay(1000)
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        val isOnline = activity.isNetworkConnected
                        if (isOnline && !activity.viewModel.isNetworkOnline) {
                            activity.onNetworkReconnected()
                            activity.analytics.logEvent("network_off_to_on")
                            activity.onAfterResume()
                        }
                        if (!isOnline && activity.viewModel.isNetworkOnline) {
                            activity.analytics.logEvent("network_on_to_off")
                        }
                        // Stored only after both checks, so they compare against the previous
                        // state. For example, if the stored flag is false and the device is now
                        // online, it fires the reconnect, logs off-to-on, then stores true.
                        activity.viewModel.isNetworkOnline = isOnline
                    }
                }
            }

            2 -> {
                val layout = value as WindowLayoutInfo
                Log.i("AppScreen", activity.javaClass.simpleName + " windowInfoTracker")
                activity.viewModel.windowLayoutFlow.value = SuccessResult(layout)
            }

            3 -> {
                val event = value as ScreenEvent
                if (activity.viewModel.isReady) {
                    activity.setCurrentEvent(event)
                } else {
                    // Only the flag is kept; the event itself is not stored here.
                    activity.viewModel.hasPendingEvent = true
                }
            }

            else -> activity.onAdPlaced(value as String)
        }
    }
}
