package flows

import kotlinx.coroutines.flow.FlowCollector

/** Handles each value of a collected flow. */
fun interface ActionHandler : FlowCollector<Any?> {
    suspend fun handle(input: Any?)

    override suspend fun emit(value: Any?) = handle(value)
}
