/*
 * Binds the watch-ads dialog layout by finding three required child views in order and wrapping
 * them with the root. The lookups nest, so the first missing view stops the rest.
 */
package app.template

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.DialogWatchVideoAdsToUnlockBinding
import androidx.viewbinding.ViewBindings

object WatchVideoAdsBinder : (View) -> DialogWatchVideoAdsToUnlockBinding {
    override fun invoke(view: View): DialogWatchVideoAdsToUnlockBinding {
        // id always holds the id of the lookup in progress, so the exception below names the first
        // view that was not found.
        var id: Int
        id = R.id.lottie_translate_from
        val lottieTranslateFrom =
            ViewBindings.findChildViewById<View>(view, id) as ShapeableImageView?
        if (lottieTranslateFrom != null) {
            id = R.id.tv_description
            val tvDescription =
                ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?
            if (tvDescription != null) {
                id = R.id.tv_watch_video_ads
                val tvWatchVideoAds =
                    ViewBindings.findChildViewById<View>(view, id) as MaterialButton?
                if (tvWatchVideoAds != null) {
                    // The root must be a LinearLayout and each child the widget type it is cast
                    // to, or a ClassCastException is thrown instead of the missing-view error.
                    return DialogWatchVideoAdsToUnlockBinding(
                        (view as LinearLayout),
                        lottieTranslateFrom,
                        tvDescription,
                        tvWatchVideoAds,
                    )
                }
            }
        }
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
