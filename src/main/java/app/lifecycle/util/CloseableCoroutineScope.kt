package app.lifecycle.util

import A8.B_2
import A8.j_2
import X6.k_2

/**
 * A coroutine scope that cancels its [coroutineContext] when [close]d.
 */
class CloseableCoroutineScope(
    val coroutineContext: k_2
) : AutoCloseable, B_2 {
    /**
     * Closing cancels the same context that g() returns, so every coroutine started in this scope
     * stops together.
     */
    override fun close() {
        j_2.e(coroutineContext, null)
    }

    override fun g(): k_2 = coroutineContext
}
