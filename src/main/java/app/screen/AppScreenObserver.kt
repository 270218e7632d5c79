/*
 * Passes each emission from a screen's collected flows to that screen, choosing the action by the
 * kind number fixed at construction. Kind 0 hands a host event to the host while it is resumed;
 * otherwise it only sets the pending flag, and the host later replays viewModel.currentEvent. Kind
 * 2 waits one second, then refreshes ads if the screen is still attached. Kind 3 logs success
 * results, and the other kinds do nothing.
 */
package app.screen

import android.util.Log
import app.ads.AdsHelper
import com.elnetra.base.ui.BaseFeatureActivity
import event.ScreenEvent
import app.main.SuccessResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mainhost.MainHostEvent
import mainhost.MainHostFragment

internal class AppScreenObserver(
    private val kind: Int,
    private val owner: BaseScreenFragment
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as ScreenEvent
                val host = owner as MainHostFragment
                if (host.viewModel.isResumed) {
                    host.handleEvent(event as MainHostEvent)
                } else {
                    host.viewModel.hasPendingEvent = true
                }
            }
            1 -> {
                // Emissions of this flow are only collected, not acted on.
            }
            2 -> {
                // The coroutine runs in the owner's own scope, so cancelling that screen's job in
                // onDestroy also drops a refresh that has not run yet.
                CoroutineScope(owner.coroutineContext).launch {
                    withContext(Dispatchers.IO) {
                        delay(1000L)
                    }
                    if (owner.isAdded && owner.context != null) {
                        AdsHelper.refresh(owner.requireActivity() as BaseFeatureActivity<*, *>)
                    }
                }
            }
            3 -> {
                if (value is SuccessResult) {
                    Log.i("FragmentScreen", "${owner.javaClass.simpleName} windowInfoTracker")
                }
            }
            else -> {
                // Emissions of this flow are only collected, not acted on.
            }
        }
    }
}
