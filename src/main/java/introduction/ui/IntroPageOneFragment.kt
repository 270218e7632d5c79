/*
 * The first introduction page, which shares IntroductionV2ViewModel with the host activity and
 * draws its background image with Glide. It handles the "intro_v2_bottom" ad slot through
 * AdsHelper.showAd, used for both loading and showing. observeState forwards the controller's
 * adEvents to bindState from CREATED on, and onResume logs the page-one first-open event.
 */
package introduction.ui

import ads.admob.ActionControllerImpl
import app.ads.AdsHelper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import app.screen.Screen
import app.screen.ScreenBaseFragment
import app.flow.FlowObserver
import app.main.ScreenViewModel
import introductionv2.IntroductionV2ViewModel
import com.bumptech.glide.Glide
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroductionV2Binding
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import dagger.hilt.android.AndroidEntryPoint


@AndroidEntryPoint
class IntroPageOneFragment : ScreenBaseFragment(R.layout.fragment_introduction_v2) {
    // The view model is shared with the host activity.
    @Suppress("UNCHECKED_CAST")
    private val sharedViewModel: IntroductionV2ViewModel by ViewModelLazy(
        IntroductionV2ViewModel::class,
        IntroFragmentViewModelAccessor(0, this) as () -> ViewModelStore,
        IntroFragmentViewModelAccessor(2, this) as () -> ViewModelProvider.Factory,
        IntroFragmentViewModelAccessor(1, this) as () -> CreationExtras
    )

    /**
     * Ensures the page-one event is logged at most once per fragment instance.
     */
    private var openedTracked: Boolean = false

    override fun isBannerEnabled(): Boolean = false

    override fun isInterstitialEnabled(): Boolean = false

    override val viewModel: ScreenViewModel get() = sharedViewModel

    override fun defaultScreenType(): Screen = Screen.NONE

    override fun getBindingFactory(): (View) -> ViewBinding = FragmentIntroBindingFactory

    override fun loadBackground() {
        // The cast matches the type that FragmentIntroBindingFactory produces.
        val binding = binding() as FragmentIntroductionV2Binding
        // centerCrop fills the image view, and dontAnimate turns off Glide's transition so the
        // image appears at once.
        Glide.with(this).load(R.drawable.bg_introduction_page_one).centerCrop().dontAnimate().into(binding.ivIntroduction)
    }

    override fun showAd() {
        // The position is fixed at 1, which equals introductionPosition, so this makes the same
        // call as loadAd.
        AdsHelper.showAd(actionController(), requireActivity(), "intro_v2_bottom", 1)
    }

    override fun loadAd() {
        // The slot that the language screen preloads and showAd shows.
        AdsHelper.showAd(actionController(), requireActivity(), "intro_v2_bottom", introductionPosition)
    }

    override fun onResume() {
        super.onResume()
        // Skipped while the activity's shared destroyed flag is set.
        if (!IntroductionV2Activity.destroyed && !openedTracked) {
            openedTracked = true
            analyticsManager().logEvent("first_open_3_intro_in_page_1")
        }
    }

    override fun observeState() {
        super.observeState()
        // At CREATED, events keep reaching bindState while the page is created but not visible.
        FlowObserver
          .observe(this, (actionController() as ActionControllerImpl).adEvents,
              Lifecycle.State.CREATED) { event ->
                bindState(event)
              }
    }

    /**
     * Fixed at 1, unlike the native full-ad page, which takes its position through
     * RequiredArgumentDelegate.
     */
    override val introductionPosition: Int
        get() = 1

    companion object {
        const val DEFAULT_PAGE: Int = 0
    }
}
