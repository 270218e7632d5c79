/*
 * Waits one second without blocking the thread, then calls the fragment's prepareAudio.
 */
package translate.result

import kotlinx.coroutines.delay

class PlayerDelayCoroutine(private val fragment: TemplateResultFragment) {

    suspend fun run() {
        val playerAudioScope = this
        delay(timeMillis = 1000.toLong())
        playerAudioScope.fragment.prepareAudio()
    }
}
