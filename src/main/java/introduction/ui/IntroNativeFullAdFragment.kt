/*
 * A page of the introduction that shows a native full-screen ad in a banner-native container and
 * shares IntroductionV2ViewModel with its host activity. That model is resolved from the activity
 * on first access, so the fragment must be attached by then. loadAd requests the
 * "intro_item_v2_full" ad through ActionControllerImpl, and observeState sends each of that
 * controller's adEvents through bindState, which places ad resources in the container. onResume
 * may start the activity's resume ad and logs a first-open event for this page.
 */
package introduction.ui

import ads.admob.AppOpenAdManager
import app.screen.ScreenBaseFragment
import ads.admob.ActionControllerImpl
import app.ads.AdsHelper
import adstate.BannerUiResource
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.base.ui.BaseFeatureActivity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import app.screen.RequiredArgumentDelegate
import app.screen.Screen
import app.flow.FlowObserver
import app.main.ScreenViewModel
import introductionv2.IntroductionV2ViewModel
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch


@AndroidEntryPoint
class IntroNativeFullAdFragment : ScreenBaseFragment(R.layout.fragment_introduction_v2_native_full_ad) {
    /**
     * Passed to the ad load and show calls and appended to the ad resource key, so a value of 2
     * yields the key intro_item_v2_full_2.
     */
    override var introductionPosition: Int by RequiredArgumentDelegate()

    /**
     * Zero-based: the analytics event adds one, so a pagePosition of 2 logs
     * first_open_3_intro_in_page_3.
     */
    private var pagePosition: Int by RequiredArgumentDelegate()

    /**
     * Ensures the analytics event is logged at most once per fragment instance, however often the
     * page resumes.
     */
    private var hasTrackedFirstOpen: Boolean = false

    // The view model is shared with the host activity.
    @Suppress("UNCHECKED_CAST")
    private val sharedViewModel: IntroductionV2ViewModel by ViewModelLazy(
        IntroductionV2ViewModel::class,
        NativeFullAdViewModelAccessor(0, this) as () -> ViewModelStore,
        NativeFullAdViewModelAccessor(2, this) as () -> ViewModelProvider.Factory,
        NativeFullAdViewModelAccessor(1, this) as () -> CreationExtras
    )

    override fun isBannerEnabled(): Boolean = false

    override val viewModel: ScreenViewModel get() = sharedViewModel

    override fun getLoadingLayoutId(): Int = R.layout.layout_loading_view_transparent

    override fun defaultScreenType(): Screen = Screen.NONE

    override fun getBindingFactory(): (View) -> ViewBinding = NativeFullAdBindingFactory

    override fun showAd() {
        AdsHelper.showAd(actionController(), requireActivity(), "intro_item_v2_full",
                introductionPosition)
    }

    /**
     * The cast throws ClassCastException if actionController() returns any other implementation.
     */
    override fun loadAd() {
        (actionController() as ActionControllerImpl).loadFullAd(requireActivity(),
                "intro_item_v2_full", false, introductionPosition)
    }

    /** Puts the state of the page's ad into its slot. */
    override fun bindState(event: Any?) {
        // Events arrive from CREATED onward, when the view may not exist yet or may already be
        // gone. In those cases the event is dropped.
        val container = view?.findViewById<BannerNativeContainerLayout>(R.id.layout_banner_native) ?: return
        // Events of any other type are ignored.
        if (event is BannerUiResource) {
            (requireActivity() as BaseFeatureActivity<*, *>).applyAdResource(container, event, "intro_item_v2_full_$introductionPosition")
        }
    }

    override fun observeState() {
        super.observeState()
        // Observing at CREATED rather than STARTED lets ad events reach bindState while the page
        // is created but not visible.
        FlowObserver
          .observe(this, (actionController() as ActionControllerImpl).adEvents,
              Lifecycle.State.CREATED) { event ->
                bindState(event)
              }
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as IntroductionV2Activity).also {
            // resumed is a flag on the activity that every page shares, so once any page sets it,
            // this branch is skipped. The branch runs only when the REOPEN app open ad is enabled.
            if (it.adsManager.isEnabled(AppOpenAdManager.REOPEN) && !it.resumed) {
                it.resumed = true
                // Launched in the activity's lifecycleScope, so the work is tied to the activity
                // rather than to this fragment.
                it.lifecycleScope.launch {
                    it.showResumeAd()
                }
            }
        }
        // destroyed is read from the activity's companion and is shared across instances; while it
        // is set, no first-open event is logged.
        if (!IntroductionV2Activity.destroyed && !hasTrackedFirstOpen) {
            hasTrackedFirstOpen = true
            analyticsManager().logEvent("first_open_3_intro_in_page_${(pagePosition + 1)}")
        }
    }

    companion object
}
