package translate

import android.app.Application
import androidx.lifecycle.ViewModel
import app.prefs.AppPreferences
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The recorder of the translate screen. [isHumanSource] is true while the source is a human (the animal
 * side then comes from the preference isDogMode); [timerState] holds the seconds recorded and
 * their mm:ss label.
 */
class TranslateViewModel @Inject constructor(val app: Application, val preferences: AppPreferences) : ViewModel() {
    val isHumanSource = MutableStateFlow(false)
    val timerState = MutableStateFlow(0L to "00:00")
    var isRecording = false
    var recordFailed = false
    var elapsedSeconds = 0L

    /** How long the last recording ran, in seconds. */
    var lastDuration = 0L

    /** The recorder's sample rate, for the source's voice. */
    var samples = CAT_SAMPLES

    val recorder = lazy { VoiceRecorder(app, samples) }

    /** A recording ended after this many seconds. */
    val finished = MutableSharedFlow<Long>(extraBufferCapacity = 1)

    fun setHumanMode(human: Boolean) {
        isHumanSource.value = human
    }

    /** The recording is over: it uses one free translation and goes on to the result. */
    fun finishRecording() {
        isRecording = false
        if (recorder.isInitialized()) recorder.value.stop()
        if (!preferences.isPremium()) preferences.useTranslation()
        finished.tryEmit(elapsedSeconds)
        elapsedSeconds = 0L
        timerState.value = 0L to "00:00"
    }

    fun release() {
        isRecording = false
        if (recorder.isInitialized()) recorder.value.release()
    }

    companion object {
        const val HUMAN_SAMPLES = 16_000
        const val DOG_SAMPLES = 44_100
        const val CAT_SAMPLES = 44_100
    }
}
