package introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.analytics.Analytics
import app.layout.OkLayoutInflater
import app.main.ActionInvoker
import breed.detail.BaseFragment
import com.bumptech.glide.Glide
import com.elnetra.featurefirst.introduction.IntroductionActivity
import databinding.PageBinding
import featurefirst.R

/** The first introduction's second page: its picture, loaded once the page is inflated. */
class IntroductionPageTwoFragment : BaseFragment<PageBinding, IntroductionViewModel>(R.layout.layout_loading_view_transparent) {
    override val viewModel: IntroductionViewModel by activityViewModels()

    var pageBinding: PageBinding? = null

    private var analyticsSent = false

    private val okInflater: OkLayoutInflater by lazy { ActionInvoker(this, 5)() as OkLayoutInflater }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.layout_loading_view_transparent, container, false)
        okInflater.inflateInBackground(R.layout.fragment_introduction, container) { page ->
            val image = ViewBindings.findChildViewById<AppCompatImageView>(page, R.id.iv_introduction)!!
            pageBinding = PageBinding(page as LinearLayoutCompat, image, 2)
            (root as ViewGroup).addView(page)
            Glide.with(this).load(R.drawable.bg_introduction_page_two).dontAnimate().centerCrop().into(image)
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pageBinding = null
    }

    override fun onResume() {
        super.onResume()
        if (!IntroductionActivity.isAdActivityDestroyed && !analyticsSent) {
            analyticsSent = true
            Analytics.logEvent(analytics(), "first_open_3_intro_in_page_2")
        }
    }
}
