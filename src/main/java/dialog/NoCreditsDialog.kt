/*
 * Asks the user to watch an ad for more translations and hands the choice to a caller-set
 * callback.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elnetra.featuremain.R

/** No free translations are left: an ad gives more. */
class NoCreditsDialog : DialogFragment() {
    /**
     * If this stays null, the positive button only closes the dialog.
     */
    var listener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.translate_no_credits_message)
            .setPositiveButton(R.string.watch_video_ads) { _, _ -> listener?.invoke() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
}
