package ads.admob

import kotlinx.coroutines.delay

internal class DelayMillis(
    private val delayMillis: Long
) {
    /**
     * A value of 5 suspends for 5,000 ms.
     */
    suspend fun run() {
        // The value is given in seconds
        delay(delayMillis * 1_000L)
    }
}
