/*
 * Handles a tap on one option in SelectTimerDialog and passes a length to the listener, if one is
 * set. Cases 0 to 2 give 0, 5 and 15, then dismiss at once. Cases 3 to 6 give 30, 45, 60 and 120,
 * and any other case gives 300. These longer lengths are reported and dismissed only when
 * AppPreferences says the timer is unlocked. Otherwise the dialog's ads manager, cast to
 * ActionControllerImpl, runs the unlock action.
 */
package app.soundplayer

import ads.admob.ActionControllerImpl

class TimerSelectAction(
    private val dialog: SelectTimerDialog,
    private val case: Int,
) : () -> Unit {

    override fun invoke() {
        when (case) {
            0 -> {
                dialog.listener?.invoke(0)
                dialog.dismiss()
            }
            1 -> {
                dialog.listener?.invoke(5)
                dialog.dismiss()
            }
            2 -> {
                dialog.listener?.invoke(15)
                dialog.dismiss()
            }
            // Lengths from 30 seconds on need to be unlocked
            3 -> if (!dialog.appPreferences.isTimerUnlocked()) {
                (dialog.adsManager as ActionControllerImpl).handleAction(dialog.requireActivity(), "action_unlock_timer")
            } else {
                // Only users with the timers unlocked get the value. Others watch the unlock ad first, and
                // the dialog stays open with listener not called.
                dialog.listener?.invoke(30)
                dialog.dismiss()
            }
            4 -> if (!dialog.appPreferences.isTimerUnlocked()) {
                (dialog.adsManager as ActionControllerImpl).handleAction(dialog.requireActivity(), "action_unlock_timer")
            } else {
                dialog.listener?.invoke(45)
                dialog.dismiss()
            }
            5 -> if (!dialog.appPreferences.isTimerUnlocked()) {
                (dialog.adsManager as ActionControllerImpl).handleAction(dialog.requireActivity(), "action_unlock_timer")
            } else {
                dialog.listener?.invoke(60)
                dialog.dismiss()
            }
            6 -> if (!dialog.appPreferences.isTimerUnlocked()) {
                (dialog.adsManager as ActionControllerImpl).handleAction(dialog.requireActivity(), "action_unlock_timer")
            } else {
                dialog.listener?.invoke(120)
                dialog.dismiss()
            }
            else -> if (!dialog.appPreferences.isTimerUnlocked()) {
                (dialog.adsManager as ActionControllerImpl).handleAction(dialog.requireActivity(), "action_unlock_timer")
            } else {
                // Because this is the else branch, any case above 6 acts as the 300 option.
                dialog.listener?.invoke(300)
                dialog.dismiss()
            }
        }
    }
}
