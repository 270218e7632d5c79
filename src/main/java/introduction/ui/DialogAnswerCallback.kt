package introduction.ui

import ads.admob.ActionControllerImpl
import androidx.fragment.app.DialogFragment
import translate.TranslateRecordFragment

/**
 * A dialog's answer on a screen. [kind] 6: the no-credits dialog's "watch an ad" on the record
 * screen, which shows the rewarded ad of "action_get_more_translation".
 */
class DialogAnswerCallback(private val kind: Int, private val fragment: TranslateRecordFragment, private val dialog: DialogFragment) : () -> Unit {
    override fun invoke() {
        if (kind == 6) {
            (fragment.actionController as ActionControllerImpl).handleAction(fragment.requireActivity(), "action_get_more_translation")
        }
        dialog.dismiss()
    }
}
