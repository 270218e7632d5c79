package app.flow

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects flows for as long as a lifecycle is at least at a state. */
object FlowObserver {
    fun <T> observe(owner: LifecycleOwner, flow: Flow<T>, state: Lifecycle.State, block: (T) -> Unit) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(state) { flow.collect { block(it) } }
        }
    }
}
