/*
 * Prepares the translated output off the main thread, then returns to the caller's context to
 * touch views. There it sizes the slider and time label for the looped output, names the file and
 * creates a ProgressTimer before enabling the play controls. When the player reports no duration
 * or preparation declines, only a no-connection report is raised.
 */
package app.translate

import app.main.LoadResult
import android.text.format.Formatter
import app.soundplayer.ProgressTimer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

internal suspend fun TranslateResultFragment.initPlayer(translateInput: LoadResult) {
    val outputDurationRef = Ref.LongRef()

    // preparePlayer runs on Dispatchers.Default and is the only code given outputDurationRef, so
    // the value read later is whatever it left there, or 0 if it wrote nothing.
    val shouldPlay = withContext(Dispatchers.Default) {
        preparePlayer(translateInput, outputDurationRef)
    }

    val duration = mediaPlayer?.duration ?: 0

    if (duration != 0 && shouldPlay) {
        // The output is looped until it covers the whole recorded input
        var audioPlayerTime = 1L
        // inputDuration is multiplied by 1000 to compare it with the player's millisecond
        // duration. For example, input 5 and duration 2000 give 5000 >= 2000, so 1 + 5000 / 2000 =
        // 3 loops and playerTime is 6000. Input 1 gives 1000 < 2000 and stays at one loop.
        if (inputDuration * 1000 >= duration) {
            audioPlayerTime = 1L + inputDuration * 1000 / duration
        }
        val playerTime = duration * audioPlayerTime

        resultViewModel.totalDuration = playerTime
        binding.sliderProgress.valueFrom = 0f
        binding.sliderProgress.valueTo = resultViewModel.totalDuration.toFloat()
        binding.sliderProgress.value = resultViewModel.currentPosition.toFloat()
        updateTimeLabel(resultViewModel.currentPosition)

        val durationSeconds = outputDurationRef.element
        val time = Date().time
        val type = if (appState().isDogMode()) "dog" else "cat"
        binding.tvFileName.text =
            "trans_human_to_${type}_${
                SimpleDateFormat(
                    "ddMMyyyy", Locale.getDefault()
                ).format(Date(time))
            }_${time}.mp3"
        binding.tvOutputDuration.text = Formatter.formatShortFileSize(requireContext(), durationSeconds * audioPlayerTime)
        val totalPlayTime = resultViewModel.totalDuration
        progressTicker = ProgressTimer(this, totalPlayTime, 2)
        binding.btnPlay.isEnabled = true
        binding.layoutSoundNow.isEnabled = true
    } else {
        resultViewModel.reportNoConnection()
    }
}
