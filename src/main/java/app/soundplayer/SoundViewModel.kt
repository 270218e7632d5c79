/*
 * Holds sound player state. playSound publishes a loading result and then the sound file's load
 * result through state. Flash and vibration loops run in viewModelScope until stopAlerts ends
 * them. Each loop's flag makes a second start a no-op while it runs, and a loop never starts when
 * its preference check fails. stopAlerts clears both flags, cancels both jobs, the vibrator and
 * the countdown, and turns the flash off.
 */
package app.soundplayer

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Vibrator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.os.VibrationEffect
import app.main.LoadingResult
import app.main.LoadResult
import app.media.DownloadFileManager
import app.media.FlashAlertManager
import app.prefs.AppPreferences
import dagger.Lazy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SoundViewModel @Inject constructor(
    private val downloadFileManager: Lazy<DownloadFileManager>,
    private val flashAlertManager: Lazy<FlashAlertManager>,
    private val appPreferences: Lazy<AppPreferences>,
    val app: Application,
) : ViewModel() {
    fun playSound(soundFileName: String) {

        viewModelScope.launch {
            // Setting loading first makes a repeated play show loading again before the new result
            // arrives.
            _state.value = LoadingResult(0)
            _state.value = downloadFileManager.get().loadSoundFile(soundFileName)
        }
    }
    private val vibrator: Vibrator by lazy {
        app.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    val eventFlow = MutableSharedFlow<Any>()
    /**
     * Starts as LoadingResult(0), so collectors see a loading state before any result.
     */
    private val _state = MutableStateFlow<LoadResult>(LoadingResult(0))
    val state: StateFlow<LoadResult> = _state.asStateFlow()
    val actionFlow = MutableSharedFlow<Any>()

    // The flash and vibration loops are running.
    private var isFlashing = false
    private var isVibrating = false
    var pendingAction: Boolean = false
    var canShowDialog: Boolean = false
    var countdown: ProgressTimer? = null
    // The running loops, cancelled on stop so that a restart within a period runs one loop each.
    private var vibrationJob: Job? = null
    private var flashJob: Job? = null

    companion object {
        private const val DELAY_TIME_MS = 450L
        private const val VIBRATION_ON_MS = 1000L
    }

    /**
     * Vibrates over and over.
     */
    fun startVibrationLoop() {
        if (isVibrating) return
        if (!appPreferences.get().isVibrationOn()) return

        isVibrating = true

        vibrationJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The flag is re-checked once per round, but cancelling vibrationJob is what ends
                // the loop during its delay.
                while (isVibrating) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // Each round vibrates 1000 ms at amplitude 100, then a 200 ms
                        // zero-amplitude tail (1000 × 0.2). The -1 means no repeat. The 1500 ms
                        // delay lets the 1200 ms waveform finish before the next round.
                        val pattern = longArrayOf(VIBRATION_ON_MS, (VIBRATION_ON_MS * 0.2).toLong())
                        val amps = intArrayOf(100, 0)
                        val effect = VibrationEffect.createWaveform(pattern, amps, -1)
                        vibrator.vibrate(effect)
                    } else {
                        vibrator.vibrate(VIBRATION_ON_MS)
                    }
                    delay(1500L)
                }
            }
        }

    }

    /**
     * Blinks the flash over and over.
     */
    fun startFlashLoop() {
        if (isFlashing) return
        if (!appPreferences.get().isSoundOn()) return

        isFlashing = true

        flashJob = viewModelScope.launch {
            // Repeats every 450 ms plus the time toggleFlash takes, until isFlashing is
            // cleared.
            while (isFlashing) {
                // toggleFlash runs on the IO dispatcher; the delay then suspends back on
                // viewModelScope's main dispatcher.
                withContext(Dispatchers.IO) { flashAlertManager.get().toggleFlash() }
                delay(DELAY_TIME_MS)

            }
        }
    }

    /** Stops the vibration and flash loops and the countdown. */
    fun stopAlerts() {
        isVibrating = false
        isFlashing = false
        vibrationJob?.cancel()
        flashJob?.cancel()
        // Cancelling the job stops only the loop; this call also stops a waveform already playing.
        vibrator.cancel()
        countdown?.cancel()
        flashAlertManager.get().turnOffFlash()
    }
}
