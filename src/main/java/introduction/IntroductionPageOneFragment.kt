package introduction

import app.analytics.Analytics
import androidx.window.layout.WindowInfoTracker
import breed.detail.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import android.view.ViewGroup
import app.layout.OkLayoutInflater
import app.main.ActionInvoker
import com.elnetra.featurefirst.introduction.IntroductionActivity
import app.analytics.AnalyticsManager
import databinding.PageBinding
import featurefirst.R

class IntroductionPageOneFragment : BaseFragment<PageBinding, IntroductionViewModel>(R.layout.layout_loading_view_transparent) {
    override val viewModel: IntroductionViewModel by activityViewModels()

    val analyticsManager: AnalyticsManager get() = analytics()
    
    var pageBinding: PageBinding? = null

    private var analyticsSent = false
    lateinit var windowInfoTracker: WindowInfoTracker
    /**
     * Built on first use, in onCreateView.
     */
    private val okInflater: OkLayoutInflater by lazy { ActionInvoker(this, 4)() as OkLayoutInflater }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.layout_loading_view_transparent, container, false)
        // Until PageOneBinder attaches the real page, root shows only the transparent loading
        // view.
        okInflater.inflateInBackground(
            R.layout.fragment_introduction,
            container,
            { PageOneBinder(this, root).bind(it) }
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; the next onCreateView binds them again.
        pageBinding = null
    }

    override fun onResume() {
        super.onResume()
        // analyticsSent logs the page-1 event once per fragment instance, and not at all while
        // IntroductionActivity.isAdActivityDestroyed is set.
        if (!IntroductionActivity.isAdActivityDestroyed && !analyticsSent) {
            analyticsSent = true
            Analytics.logEvent(analyticsManager, "first_open_3_intro_in_page_1")
        }
    }

}
