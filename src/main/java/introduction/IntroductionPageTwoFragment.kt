/*
 * Reuses page one's flow and overrides only the page number, inflaterKind, the title and the
 * binding step. bindPage finds the picture and records a PageBinding. It then swaps the inflated
 * page into root and loads the background drawable with Glide.
 */
package introduction

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import databinding.PageBinding
import featurefirst.R

/** The first introduction's second page: page one's steps, with its picture bound here. */
class IntroductionPageTwoFragment : IntroductionPageOneFragment() {
    override val pageNumber = 2

    override val inflaterKind = 5

    override val titleRes = R.string.introduction_title_2

    override suspend fun bindPage(root: View, page: View) {
        // The !! throws if the inflated page has no iv_introduction view.
        val image = ViewBindings.findChildViewById<AppCompatImageView>(page, R.id.iv_introduction)!!
        // The cast requires the page's root to be a LinearLayoutCompat.
        pageBinding = PageBinding(page as LinearLayoutCompat, image, 2)
        (root as ViewGroup).removeAllViews()
        (root as ViewGroup).addView(page)
        Glide.with(this).load(R.drawable.bg_introduction_page_two).dontAnimate().centerCrop().into(image)
    }
}
