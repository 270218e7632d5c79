/*
 * The third introduction page, which shares IntroductionV2ViewModel with the host activity and
 * draws its background with Glide. Its Start button hands "action_pass_intro" to
 * ActionControllerImpl together with the activity. It overrides no ad loading, ad showing or state
 * observation, so ScreenBaseFragment's versions apply. onResume logs the page-three first-open
 * event.
 */
package introduction.ui

import ads.admob.ActionControllerImpl
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import app.screen.Screen
import app.screen.ScreenBaseFragment
import app.main.ScreenViewModel
import introductionv2.IntroductionV2ViewModel
import com.bumptech.glide.Glide
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentIntroductionV2Page3Binding
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity
import dagger.hilt.android.AndroidEntryPoint


@AndroidEntryPoint
class IntroPageThreeFragment : ScreenBaseFragment(R.layout.fragment_introduction_v2_page_3) {
    // The view model is shared with the host activity.
    @Suppress("UNCHECKED_CAST")
    private val sharedViewModel: IntroductionV2ViewModel by ViewModelLazy(
        IntroductionV2ViewModel::class,
        Page3ViewModelAccessor(0, this) as () -> ViewModelStore,
        Page3ViewModelAccessor(2, this) as () -> ViewModelProvider.Factory,
        Page3ViewModelAccessor(1, this) as () -> CreationExtras
    )

    /**
     * Ensures the page-three event is logged at most once per fragment instance.
     */
    private var openedTracked: Boolean = false

    override fun isBannerEnabled(): Boolean = false

    override val viewModel: ScreenViewModel get() = sharedViewModel

    override fun defaultScreenType(): Screen = Screen.NONE

    /** Start: the "action_pass_intro" interstitial, whose end finishes the introduction (ScreenActionHandler 2). */
    override fun bindListeners() {
        (binding() as FragmentIntroductionV2Page3Binding).btnStart.setOnClickListener {
            (actionController() as ActionControllerImpl).handleAction(requireActivity(), "action_pass_intro")
        }
    }

    /**
     * Must build FragmentIntroductionV2Page3Binding, because bindListeners and loadBackground cast
     * binding() to that type.
     */
    override fun getBindingFactory(): (View) -> ViewBinding = Page3BindingFactory

    override fun loadBackground() {
        val binding = binding() as FragmentIntroductionV2Page3Binding
        // centerCrop fills the view, and dontAnimate shows the image without a transition.
        Glide.with(this).load(R.drawable.bg_introduction_page_three).centerCrop().dontAnimate().into(binding.ivIntroduction)
    }

    override fun onResume() {
        super.onResume()
        // Skipped while the activity's shared destroyed flag is set.
        if (!IntroductionV2Activity.destroyed && !openedTracked) {
            openedTracked = true
            analyticsManager().logEvent("first_open_3_intro_in_page_3")
        }
    }
}
