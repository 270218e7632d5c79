/*
 * Shows a dialog after the microphone permission is denied; it cannot be cancelled by the back key
 * or by touching outside, its retry button runs onRetry and then closes, and the cancel icon only
 * closes it.
 */
package app.permission

import app.drawable.R
import app.viewbinding.viewBinding
import extensions.setOnSafeClickListener
import com.elnetra.base.databinding.DialogDenyMicroPermissionBinding

class DenyMicroPermissionDialog :
	BaseDialog<DialogDenyMicroPermissionBinding>(R.layout.dialog_deny_micro_permission, 0) {
	private val binding by viewBinding(DialogDenyMicroPermissionBinding::bind)
	var onRetry: (() -> Unit)? = null

	override fun setupViews() {
		dialog?.setCanceledOnTouchOutside(false)
		dialog?.setCancelable(false)
		binding.btnRequestMicroPhone.setOnSafeClickListener {
			onRetry?.invoke()
			dismiss()
		}
		binding.ivCancel.setOnSafeClickListener {
			dismiss()
		}
	}
}
