/*
 * Binds the third introduction page after its layout is inflated. Both required children must
 * exist. The page then replaces the loading view inside root, gets its background drawable through
 * Glide, and has its window layout info observed with handler kind 2.
 */
package introduction

import databinding.PageBinding
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.bumptech.glide.Glide
import androidx.window.layout.WindowInfoTracker
import observers.observeState
import bindings.ViewFinder
import featurefirst.R
import handlers.WindowLayoutHandler

class PageThreeBinder(private val fragment: IntroductionPageThreeFragment, private val root: View) {
    suspend fun bind(binding: View) {
        var missingId = R.id.iv_introduction
        val ivIntroduction = ViewFinder.find(missingId, binding) as AppCompatImageView?
        if (ivIntroduction != null) {
            missingId = R.id.tv_introduction_title
            // The title is checked but not used here; its text is set by the fragment once bind
            // finishes.
            if ((ViewFinder.find(missingId, binding) as AppCompatTextView?) != null) {
                val layout = binding as LinearLayoutCompat
                // This page's PageBinding gets 1 as its third argument, where PageOneBinder passes
                // 0.
                fragment.pageBinding = PageBinding(layout, ivIntroduction, 1)
                // The loading view gives way to the page.
                (root as? ViewGroup)?.removeAllViews()
                (root as? ViewGroup)?.addView(layout)
                // The tracker has to be assigned before the windowLayoutInfo call below reads the
                // lateinit field, or that read throws.
                fragment.windowInfoTracker = WindowInfoTracker.getOrCreate(fragment.requireActivity())
                Glide.with(fragment)
                    .load(R.drawable.bg_introduction_page_three)
                    .dontAnimate()
                    .centerCrop()
                    .into(fragment.pageBinding!!.background)
                val windowLayoutInfo = fragment.windowInfoTracker.windowLayoutInfo(fragment.requireActivity())
                fragment.observeState(windowLayoutInfo, WindowLayoutHandler(fragment, 2))
                return
            }
        }
        // missingId names whichever lookup failed: iv_introduction if the first did,
        // tv_introduction_title otherwise.
        throw NullPointerException("Missing required view with ID: " + binding.resources.getResourceName(missingId))
    }
}
