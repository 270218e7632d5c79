package introduction

import app.analytics.Analytics
import androidx.window.layout.WindowInfoTracker
import breed.detail.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import android.view.ViewGroup
import android.widget.TextView
import app.layout.OkLayoutInflater
import app.main.ActionInvoker
import com.elnetra.featurefirst.introduction.IntroductionActivity
import app.analytics.AnalyticsManager
import databinding.PageBinding
import featurefirst.R

/** The first introduction's first page; the other two pages differ only in the members they override. */
open class IntroductionPageOneFragment : BaseFragment<PageBinding, IntroductionViewModel>(R.layout.layout_loading_view_transparent) {
    override val viewModel: IntroductionViewModel by activityViewModels()

    val analyticsManager: AnalyticsManager get() = analytics()
    
    var pageBinding: PageBinding? = null

    private var analyticsSent = false
    lateinit var windowInfoTracker: WindowInfoTracker
    /**
     * Built on first use, in onCreateView.
     */
    private val okInflater: OkLayoutInflater by lazy { ActionInvoker(this, inflaterKind)() as OkLayoutInflater }

    /** The page's number, in its analytics event. */
    protected open val pageNumber = 1

    /** The page's title. */
    protected open val titleRes = R.string.introduction_title

    /** ActionInvoker's kind that builds this page's inflater. */
    protected open val inflaterKind = 4

    /** Attaches the inflated [page] under [root] and binds it. */
    protected open suspend fun bindPage(root: View, page: View) = PageOneBinder(this, root).bind(page)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.layout_loading_view_transparent, container, false)
        // Until bindPage attaches the real page, root shows only the transparent loading view.
        okInflater.inflateInBackground(
            R.layout.fragment_introduction,
            container,
            {
                bindPage(root, it)
                it.findViewById<TextView>(R.id.tv_introduction_title).setText(titleRes)
            }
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
        // analyticsSent logs the page's event once per fragment instance, and not at all while
        // IntroductionActivity.hasBeenDestroyed is set.
        if (!IntroductionActivity.hasBeenDestroyed && !analyticsSent) {
            analyticsSent = true
            Analytics.logEvent(analyticsManager, "first_open_3_intro_in_page_$pageNumber")
        }
    }

}
