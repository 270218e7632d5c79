package app.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** A stream of one-off events (ad states and results) for the screens that follow them. */
class EventFlow {
    private val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 32)

    val events: SharedFlow<Any?> get() = flow

    fun emit(event: Any?) {
        flow.tryEmit(event)
    }
}
