/*
 * Collects network-state updates; each one starts the handler's delayed connectivity recheck and
 * does not use the emitted value.
 */
package app.main

import com.elnetra.base.ui.BaseFeatureActivity
import kotlinx.coroutines.flow.StateFlow

internal suspend inline fun collectNetworkState(
    flow: StateFlow<Any?>, activity: BaseFeatureActivity<*, *>
) {
    flow.collect(ActivityEventHandler(activity, 1))
}
