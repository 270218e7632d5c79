package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import res.R

/** The splash's offline dialog: "rate" retries the connection, close goes on without it. */
class RatingDialog : DialogFragment() {
    private var onRate: () -> Unit = {}
    private var onClose: () -> Unit = {}

    fun setOnRateListener(listener: () -> Unit) {
        onRate = listener
    }

    fun setOnCloseListener(listener: () -> Unit) {
        onClose = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.no_connection_title)
            .setMessage(R.string.no_connection_message)
            .setPositiveButton(R.string.all_retry) { _, _ -> onRate() }
            .setNegativeButton(R.string.all_close) { _, _ -> onClose() }
            .create()
    }
}
