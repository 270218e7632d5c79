package introduction

import databinding.PageBinding
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import windowinfo.WindowInfoTrackerHolder
import transitions.RequestOptionsHolder
import caching.CoreOptions
import observers.observeState
import bindings.ViewFinder
import featurefirst.R
import handlers.WindowLayoutHandler
import imageloading.ImageRequests

/**
 * Finishes page setup once fragment_introduction is inflated: it binds, attaches the page under
 * root and loads the background.
 */
class PageOneBinder(private val fragment: IntroductionPageOneFragment, private val root: View) {
    suspend fun bind(binding: View) {
        var missingId = R.id.iv_introduction
        val ivIntroduction = ViewFinder.find(missingId, binding) as AppCompatImageView?
        if (ivIntroduction != null) {
            missingId = R.id.tv_introduction_title
            // The title is only checked for presence; PageBinding keeps just the layout and image
            // view.
            if ((ViewFinder.find(missingId, binding) as AppCompatTextView?) != null) {
                val layout = binding as LinearLayoutCompat
                fragment.binding = PageBinding(layout, ivIntroduction, 0)
                (root as? ViewGroup)?.addView(layout)
                fragment.windowInfoTracker = WindowInfoTrackerHolder.getOrCreate(fragment.requireActivity())
                (Glide.with(fragment) as ImageRequests)
                    .load(R.drawable.bg_introduction_page_one)
                    .dontAnimate()
                    .centerCrop()
                    .signature(CoreOptions.default)
                    .apply(RequestOptionsHolder.initialise())
                    .into(fragment.binding!!.background)
                val appUpdateInfo = fragment.windowInfoTracker.createAppUpdateFlow(fragment.requireActivity())
                // This binder passes handler type 1; PageThreeBinder passes 2.
                fragment.observeState(appUpdateInfo, WindowLayoutHandler(fragment, 1))
                return
            }
        }
        // missingId names whichever of the two lookups returned null.
        throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(missingId))
    }
}
