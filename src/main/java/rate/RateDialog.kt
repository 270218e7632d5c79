package rate

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.prefs.AppPreferences
import com.elnetra.base.customviews.rating.ratingBar.CustomRatingBar
import featuremain.R

/**
 * Asks the user to rate the app with stars: "rate" keeps a given rating (no review is asked for
 * again) and opens the store page; either button then closes.
 */
class RateDialog : DialogFragment() {
    var onClose: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val stars = CustomRatingBar(requireContext())
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.rate_title)
            .setMessage(R.string.rate_message)
            .setView(stars)
            .setPositiveButton(R.string.rate_action) { _, _ ->
                val context = requireContext()
                if (stars.rating > 0) AppPreferences(context).isRated = true
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}")))
                } catch (e: ActivityNotFoundException) {
                }
                onClose()
            }
            .setNegativeButton(R.string.all_close) { _, _ -> onClose() }
            .create()
    }
}
