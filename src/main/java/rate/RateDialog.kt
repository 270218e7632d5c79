package rate

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import featuremain.R

/** Asks the user to rate the app: "rate" opens its store page; either button then closes. */
class RateDialog : DialogFragment() {
    var onClose: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_message)
            .setPositiveButton(R.string.rate_action) { _, _ ->
                val context = requireContext()
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
                } catch (e: ActivityNotFoundException) {
                }
                onClose()
            }
            .setNegativeButton(R.string.all_close) { _, _ -> onClose() }
            .create()
}
