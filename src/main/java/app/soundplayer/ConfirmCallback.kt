package app.soundplayer

import androidx.fragment.app.DialogFragment

/** The player's reload dialog was confirmed: [kind] 4 downloads the sound again. */
class ConfirmCallback(
    private val kind: Int,
    private val dialog: DialogFragment,
    private val host: SoundPlayerFragment,
) : () -> Unit {
    override fun invoke() {
        if (kind == 4) host.soundViewModel.playSound(host.soundFileName)
        dialog.dismiss()
    }
}
