/*
 * Bottom sheet on the dialog_select_timer layout, bound through SelectTimerBinder, with injected
 * AppPreferences and a listener that TimerSelectAction calls with the chosen length, from 0 up to
 * 300.
 */
package app.soundplayer

import app.viewbinding.viewBinding
import app.screen.BaseBottomSheetDialogFragment
import app.prefs.AppPreferences
import com.elnetra.featuremain.R.layout as LayoutRes
import com.elnetra.featuremain.databinding.DialogSelectTimerBinding
import javax.inject.Inject

class SelectTimerDialog : BaseBottomSheetDialogFragment(LayoutRes.dialog_select_timer) {
    @Inject
    lateinit var appPreferences: AppPreferences
    var listener: ((Int) -> Unit)? = null
    val binding: DialogSelectTimerBinding by viewBinding(SelectTimerBinder)
    val dismissOnTouchOutside: Boolean = true
    val isCancelableDialog: Boolean = true
}
