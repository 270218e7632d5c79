package app.soundplayer

import androidx.core.content.ContextCompat
import com.elnetra.featuremain.R

/**
 * A length was chosen in the timer dialog: 0 turns the timer off and the alerts run until the
 * player closes; otherwise they stop once [seconds] have passed. [kind] 1 is the sound player's.
 */
class TimerCallback(
    private val kind: Int,
    private val host: SoundPlayerFragment,
    private val dialog: SelectTimerDialog,
) : (Int) -> Unit {
    override fun invoke(seconds: Int) {
        val viewModel = host.soundViewModel
        viewModel.countdown?.cancel()
        viewModel.countdown = null
        // Off in the neutral colour (as when a timer ends), a running countdown in the accent colour.
        host.binding.tvTimer.setTextColor(ContextCompat.getColor(host.requireContext(), if (seconds == 0) R.color.neutral_6 else R.color.colorSecondary))
        if (seconds == 0) {
            host.binding.tvTimer.text = host.getString(R.string.all_off)
        } else {
            viewModel.countdown = ProgressTimer(host, seconds * 1000L, 0).also { it.start() }
        }
    }
}
