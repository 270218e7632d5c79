/*
 * Zero-argument action chosen by case. Cases 0, 2 and 3 close the player, case 1 returns the
 * AudioManager, and case 4 opens SelectTimerDialog with a TimerCallback listener. Any other case
 * returns the parent fragment, so the return type is Any.
 */
package app.soundplayer

import android.media.AudioManager

class TimerFragmentAction(
    private val host: SoundPlayerFragment,
    private val case: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (case) {
            0 -> host.closePlayer()
            1 -> host.requireContext().getSystemService("audio") as AudioManager
            2 -> host.closePlayer()
            3 -> host.closePlayer()
            4 -> {
                val dialog = SelectTimerDialog()
                dialog.listener = TimerCallback(1, host, dialog)
                dialog.show(host.childFragmentManager, SelectTimerDialog::class.java.simpleName)
            }
            else -> host.requireParentFragment()
        }
    }
}
