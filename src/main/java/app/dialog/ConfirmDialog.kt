package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import featuremain.R

/** Asks the user to confirm: by default, leaving the app. */
class ConfirmDialog : DialogFragment() {
    var onConfirm: () -> Unit = {}

    /** Runs when the user declines. */
    var onDismiss: () -> Any = {}

    var message: Int = R.string.exit_message

    /** The confirming button's words: what confirming does. */
    var confirmText: Int = R.string.exit_action

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(confirmText) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onDismiss() }
            .create()
}
