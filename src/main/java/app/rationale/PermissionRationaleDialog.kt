package app.rationale

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.drawable.R

/** Tells how to grant a permission that the system no longer asks for, and opens the app's settings. */
class PermissionRationaleDialog : DialogFragment() {
    var title: String = ""
    var step2: String = ""
    var step3: String = ""
    var onOpenSettings: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage("$step2\n$step3")
            .setPositiveButton(R.string.dialog_request_permission_open_settings) { _, _ -> onOpenSettings() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
