package app.permission

import app.binding.viewBinding
import app.drawable.R
import app.view.ViewClick
import com.elnetra.base.databinding.DialogDenyMicroPermissionBinding

class DenyMicroPermissionDialog :
	SoundsListAdapterHelper(R.layout.dialog_deny_micro_permission, 0) {
	private val binding by viewBinding(DialogDenyMicroPermissionBinding::bind)
	var onRetry: (() -> Unit)? = null

	override fun setupViews() {
		// Back presses and outside taps cannot close this dialog; only the two buttons dismiss it.
		dialog?.setCanceledOnTouchOutside(false)
		dialog?.setCancelable(false)
		ViewClick.of(binding.btnRequestMicroPhone).setOnClick {
			// The retry callback runs before the dialog closes.
			onRetry?.invoke()
			dismiss()
		}
		ViewClick.of(binding.ivCancel).setOnClick {
			dismiss()
		}
	}
}
