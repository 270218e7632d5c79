package ads.admob

import kotlinx.coroutines.delay

internal class DelayMillis(
    private val delayMillis: Long
) {
    /**
     * A value of 5 suspends for 5 ms.
     */
    suspend fun run() {
        delay(delayMillis)
    }
}
