/*
 * Shows an offline alert whose two buttons run handlers that the caller registers before the
 * dialog is shown. Both handlers start as empty lambdas, so a button pressed without one only
 * closes the dialog.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import res.R

/** The offline dialog: "retry" checks the connection again, close goes on without it. */
class NoInternetDialog : DialogFragment() {
    /**
     * These are plain fields, not saved in arguments, so a recreated fragment falls back to the
     * empty defaults.
     */
    private var onRetry: () -> Unit = {}
    private var onClose: () -> Unit = {}

    fun setOnRetryListener(listener: () -> Unit) {
        onRetry = listener
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps cannot close it, so the user must pick retry or close.
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.no_connection_title)
            .setMessage(R.string.no_connection_message)
            .setPositiveButton(R.string.all_retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.all_close) { _, _ -> onClose() }
            .create()
    }
}
