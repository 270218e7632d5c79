package app.flow

import kotlinx.coroutines.flow.MutableSharedFlow

object StateFlowFactory {
    /** A flow that keeps its latest value for new collectors. */
    fun create() = MutableSharedFlow<Boolean>(replay = 1)
}
