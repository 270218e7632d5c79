/*
 * Ticks the recording timer once a second while the view model is recording, storing the elapsed
 * seconds and an mm:ss label in timerState; when a wait ends with recording stopped, it calls
 * finishRecording.
 */
package translate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RecordTimerJob(private val viewModel: TranslateViewModel) {
    suspend fun run() {
        if (!viewModel.isRecording) return
        withContext(Dispatchers.IO) { delay(1000L) }
        while (true) {
            if (!viewModel.isRecording) {
                viewModel.finishRecording()
                return
            }
            val timerState = viewModel.timerState
            // The count continues from timerState's current value.
            val seconds = timerState.value.first.toLong() + 1L
            // Split the elapsed seconds into a zero-padded "mm:ss" label
            val minutes = seconds / 60
            // 125 seconds gives minutes 2 and remainder 5, so the label reads "02:05".
            val remainder = seconds - 60 * minutes
            val minutesText = if (minutes < 10L) "0$minutes" else minutes.toString()
            val secondsText = if (remainder < 10L) "0$remainder" else remainder.toString()
            viewModel.elapsedSeconds = seconds
            timerState.value = Pair(seconds, "$minutesText:$secondsText")
            if (!viewModel.isRecording) return
            withContext(Dispatchers.IO) { delay(1000L) }
        }
    }
}
