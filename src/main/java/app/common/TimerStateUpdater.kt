package app.common

import adstate.ActionEvent
import app.soundplayer.SelectTimerDialog

/**
 * The timer dialog hears of a finished ad: after the one of "action_unlock_timer" the longer
 * timers stay open from now on, so their lock icons go. [kind] 10 is the timer dialog's.
 */
class TimerStateUpdater(private val dialog: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (kind != 10 || event !is ActionEvent.EventItem || event.name != "action_unlock_timer") return
        val timerDialog = dialog as SelectTimerDialog
        timerDialog.appPreferences.unlockTimer()
        with(timerDialog.binding) {
            listOf(item3, item4, item5, item6, item7).forEach {
                it.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            }
        }
    }
}
