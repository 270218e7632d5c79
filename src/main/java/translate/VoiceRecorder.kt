/*
 * Sets up a MediaRecorder once for AAC audio in an MPEG-4 cache file at the given rate; a setup
 * failure leaves it inert.
 */
package translate

import android.content.Context
import android.media.MediaRecorder
import java.io.File

/** Records the microphone at [sampleRate] Hz into the app's cache while a translation listens. */
class VoiceRecorder(context: Context, sampleRate: Int) {
    private val recorder: MediaRecorder? = try {
        @Suppress("DEPRECATION")
        MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            setAudioSamplingRate(sampleRate)
            setOutputFile(File(context.cacheDir, "translate_input.m4a").path)
            prepare()
        }
    } catch (e: Exception) {
        // Any setup failure leaves recorder null, so isReady is false and the calls below do
        // nothing to it.
        null
    }

    private var started = false

    /** The microphone could be opened. */
    val isReady: Boolean get() = recorder != null

    fun start() {
        recorder?.start()
        started = true
    }

    fun stop() {
        // MediaRecorder.stop throws when no valid audio was captured, and runCatching swallows
        // that.
        if (started) runCatching { recorder?.stop() }
        started = false
    }

    fun release() {
        stop()
        recorder?.release()
    }
}
