package introduction

import tracking.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.delegate.MultiDelegate
import app.layout.OkLayoutInflater
import app.main.ActionInvoker
import com.elnetra.featurefirst.introduction.IntroductionActivity
import analytics.AnalyticsManager
import databinding.PageBinding
import featurefirst.R
import javax.inject.Inject

class IntroductionPageOneFragment : BaseFragment(R.layout.layout_loading_view_transparent) {
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    
    var binding: PageBinding? = null

    private var analyticsSent = false
    lateinit var windowInfoTracker: MultiDelegate
    /**
     * Built on first use, in onCreateView.
     */
    private val okInflater: OkLayoutInflater by lazy(ActionInvoker(this, 4))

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
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // analyticsSent logs the page-1 event once per fragment instance, and not at all while
        // IntroductionActivity.destroyed is set.
        if (!IntroductionActivity.destroyed && !analyticsSent) {
            analyticsSent = true
            Analytics.logEvent(analyticsManager, "first_open_3_intro_in_page_1")
        }
    }

}
