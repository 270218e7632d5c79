/*
 * Loads the sound file of a successful result into the fragment's looping media player and reports
 * success as a Boolean. The file length is stored in the caller's shared LongRef. Any exception is
 * sent to Crashlytics with the file name, and the call then returns false.
 */
package app.translate

import app.files.getAudioFile
import app.main.LoadResult
import app.main.SuccessResult
import app.sound.AnimalSoundItem
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlin.jvm.internal.Ref

internal class AudioFileLoader(
    private val fragment: TranslateResultFragment, private val uiResource: LoadResult,
    private val fileSize: Ref.LongRef
) {

    operator fun invoke(): Boolean =
        try {
            val audioFile = fragment.requireContext().getAudioFile(
                ((uiResource as SuccessResult).data as AnimalSoundItem).fileName
            )
            fileSize.element = audioFile.length()
            // If there is no media player, these calls are skipped and true is still returned.
            fragment.mediaPlayer?.setDataSource(
                audioFile.path
            )
            fragment.mediaPlayer?.isLooping = true
            fragment.mediaPlayer?.prepare()
            true
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(
                Throwable(
                    "Translate result with file name ${((uiResource as SuccessResult).data as AnimalSoundItem).fileName}: " + e.message
                )
            )
            false
        }
}
