/*
 * Suspends for 1700 ms, the pause before the connectivity recheck.
 */
package app.sound

import kotlinx.coroutines.delay

class SoundDelayCoroutine {

    suspend fun run() {
        delay(1700L)
    }

}
