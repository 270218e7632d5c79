package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/** Events of one kind (the connection dropping) for a collector. */
class EventSource {
    private val flow = MutableSharedFlow<Any?>(extraBufferCapacity = 8)

    fun emit(event: Any?) {
        flow.tryEmit(event)
    }

    suspend fun collect(collector: FlowCollector<Any?>): Nothing = flow.collect(collector)
}
