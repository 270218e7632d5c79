package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * A stream of one-off events (ad states and results) for the screens that follow them; it may
 * show an existing stream instead of its own.
 */
class EventFlow(source: SharedFlow<Any?>? = null) {
    private val own = MutableSharedFlow<Any?>(extraBufferCapacity = 32)

    val events: SharedFlow<Any?> = source ?: own

    suspend fun collect(collector: FlowCollector<Any?>): Nothing = events.collect(collector)

    fun emit(event: Any?) {
        own.tryEmit(event)
    }
}
