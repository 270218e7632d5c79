package app.soundplayer

import app.common.PausableCountDownTimer
import app.translate.TranslateResultFragment
import java.util.Locale

/**
 * A countdown of [millis], started [from] ms in, that reports to its screen once a second. [kind]
 * names the screen:
 * 0 the sound player's timer label (AlertUiHandler case 0: finished, then the time left as mm:ss),
 * 1 the template result's player progress, 2 the translation result's.
 */
class ProgressTimer(private val owner: Any, private val millis: Long, private val kind: Int, from: Long = 0) :
    PausableCountDownTimer(millis - from, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> AlertUiHandler(owner as SoundPlayerFragment, 0)(false to format(millisUntilFinished))
            1 -> (owner as translate.result.TemplateResultFragment).showProgress(millis - millisUntilFinished)
            2 -> (owner as TranslateResultFragment).showProgress(millis - millisUntilFinished)
        }
    }

    override fun onFinish() {
        when (kind) {
            0 -> AlertUiHandler(owner as SoundPlayerFragment, 0)(true to format(0))
            1 -> (owner as translate.result.TemplateResultFragment).onPlaybackEnd()
            2 -> (owner as TranslateResultFragment).onPlaybackEnd()
        }
    }

    companion object {
        /** mm:ss, rounded up to the started second. */
        fun format(millis: Long): String {
            val seconds = (millis + 999) / 1000
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }
    }
}
