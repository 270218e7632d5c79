/*
 * Loads the result audio file into the fragment's media player. On success, it sets up the
 * progress slider, labels, size text and progress timer, then enables the player controls. Reading
 * and preparing the file run on the IO dispatcher. Everything after withContext resumes on the
 * caller's context and touches views, so run must be launched from a main-thread scope such as the
 * view lifecycle scope. A failed load, a missing player or a zero duration falls back to the view
 * model's simulateTurnOnNetwork.
 */
package translate.result

import app.soundplayer.ProgressTimer
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.text.format.Formatter
import app.files.getAudioFile

class PlayerSetupCoroutine(private val fragment: TemplateResultFragment) {

    suspend fun run() {
        val playerUiScope = this
        // A Ref holder lets the IO lambda store the file size so it can be read after withContext
        // returns.
        val fileSizeInBytes = Ref.LongRef()
        // Loads the audio file into the player off the main thread; false when that fails
        val isVoiceReady =
            withContext(Dispatchers.IO) {
                try {
                    val context = playerUiScope.fragment.requireContext()
                    val fileName = playerUiScope.fragment.fileNameState
                    val file = context.getAudioFile(fileName)
                    fileSizeInBytes.element = file.length()
                    playerUiScope.fragment.mediaPlayer?.setDataSource(file.path)
                    playerUiScope.fragment.mediaPlayer?.isLooping = true
                    playerUiScope.fragment.mediaPlayer?.prepare()
                    true
                } catch (e: Exception) {
                    val crashlytics = Firebase.crashlytics
                    crashlytics.recordException(
                        Throwable(
                            "Template result with file name ${playerUiScope.fragment.fileNameState}: ${e.message}"
                        )
                    )
                    false
                }
            }
        // A null player gives 0, which counts as not ready, the same as a failed load.
        val duration = playerUiScope.fragment.mediaPlayer?.duration ?: 0
        val isReadyToPlay = duration != 0 && isVoiceReady
        if (isReadyToPlay) {
            val resultViewModel = playerUiScope.fragment.resultViewModel
            // The total covers every repeat; for example, repeatState 3 and a 4000 ms clip give
            // 12000 ms.
            resultViewModel.durationInMillis =
                playerUiScope.fragment.repeatState.toLong() * duration
            playerUiScope.fragment.binding.sliderProgress.apply {
                this.valueFrom = 0f
                this.valueTo = resultViewModel.durationInMillis.toFloat()
                // The slider range runs from 0 to the repeated total, and it starts at the
                // position kept in the view model.
                this.value = resultViewModel.currentPositionInMillis.toFloat()
            }
            playerUiScope.fragment.updateDurationText(resultViewModel.currentPositionInMillis)
            playerUiScope.fragment.binding.tvLabel.setText(
                playerUiScope.fragment.resLabelState
            )
            // The displayed size also scales with repeats; for example, a 200 KB file repeated 3
            // times is formatted as about 600 KB.
            playerUiScope.fragment.binding.tvFileSize.text =
                Formatter.formatShortFileSize(playerUiScope.fragment.requireContext(), fileSizeInBytes.element * playerUiScope.fragment.repeatState)
            // The timer spans the full repeated duration, not one play of the clip.
            playerUiScope.fragment.progressTimer = ProgressTimer(
                playerUiScope.fragment,
                resultViewModel.durationInMillis,
                1
            )
            // The player controls are enabled only on this success path.
            playerUiScope.fragment.binding.layoutPlayer.isEnabled = true
            playerUiScope.fragment.binding.layoutActions.isEnabled = true
            playerUiScope.fragment.binding.ivPlayPause.isEnabled = true
            playerUiScope.fragment.binding.layoutSoundNow.isEnabled = true
            playerUiScope.fragment.binding.sliderProgress.isEnabled = true
        } else {
            playerUiScope.fragment.resultViewModel.simulateTurnOnNetwork()
        }
    }
}
