/*
 * A bottom-sheet dialog for a lost connection that opens fully expanded and cannot be cancelled by
 * back or an outside touch, so the user must pick a button. Cancel and reconnect each run the
 * matching callback set by the owner through NoConnectionDialogAction, then dismiss the dialog.
 */
package app.translate

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import extensions.setOnSafeClickListener
import com.elnetra.featuremain.R.style as BottomSheetStyle
import app.prefs.AppPreferences
import com.elnetra.featuremain.R.layout as LayoutRes
import delegate.AutoClearedValue
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnetra.featuremain.databinding.DialogTranslateNoConnectionBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TranslateNoConnectionDialog : BottomSheetDialogFragment() {

    private var binding: DialogTranslateNoConnectionBinding by AutoClearedValue(this)

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * The callbacks are plain fields set before show. A dialog recreated by the fragment manager
     * has them null, and its buttons then only dismiss.
     */
    var onReconnect: (() -> Unit)? = null
    var onCancel: (() -> Any)? = null

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, BottomSheetStyle.BaseBottomSheetDialog)
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutRes.dialog_translate_no_connection, container, false).run {
            binding = DialogTranslateNoConnectionBinding.bind(this)
            binding.root
        }
    }

    override fun onStart() {
        super.onStart()
        // By onStart the view sits inside the sheet container, whose behavior is forced to
        // expanded instead of the collapsed peek height.
        val bottomSheet = requireView().parent as View

        val behavior = BottomSheetBehavior.from(bottomSheet)

        behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Clearing isCancelable also blocks the back button; touches outside are disabled
        // separately on the dialog.
        isCancelable = false
        binding.tvCancel.setOnSafeClickListener { NoConnectionDialogAction(this, 0)() }
        binding.tvReconnect.setOnSafeClickListener { NoConnectionDialogAction(this, 1)() }
    }
}
