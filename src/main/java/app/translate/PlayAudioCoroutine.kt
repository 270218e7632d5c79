/*
 * Suspends the caller while the fragment's playAudio runs on the IO dispatcher.
 */
package app.translate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PlayAudioCoroutine(private val fragment: TranslateResultFragment) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            fragment.playAudio()
        }
    }
}
