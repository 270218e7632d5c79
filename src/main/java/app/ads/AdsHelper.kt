package app.ads

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Lifecycle-bound coroutines for the screens that follow ad events. */
object AdsHelper {
    /** Runs [block] each time the owner reaches [state], cancelling it when the owner drops below. */
    suspend fun runWhenInState(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)

    suspend fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)

    fun launchInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        owner.lifecycleScope.launch(block = block)
    }
}
