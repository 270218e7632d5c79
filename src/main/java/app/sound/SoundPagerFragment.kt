package app.sound

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import ads.admob.ActionControllerImpl
import app.main.SoundPagerState
import app.screen.Screen
import app.timeout.AdsHelper
import app.util.launchAndCollect
import breed.detail.BaseFragment
import com.google.android.gms.internal.ads.Un
import com.google.android.material.tabs.TabLayoutMediator
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentSoundPagerBinding

class SoundPagerFragment :
    BaseFragment<FragmentSoundPagerBinding, SoundPagerState>(R.layout.fragment_sound_pager, 3) {

    override val pageType: Screen = Screen.MAIN
    override val loadingLayoutRes: Int = R.layout.layout_loading_view_transparent
    /**
     * Activity-scoped, so it outlives this fragment and is shared with the activity's other
     * screens.
     */
    override val pagerState: SoundPagerState by activityViewModels()
    override val bindingFactory: (View) -> FragmentSoundPagerBinding
        get() = SoundPagerBinder
    override val shouldShowBanner: Boolean
        get() = false

    private var soundPagerAdapter: SoundPagerAdapter by Un(this)
    /**
     * Fragment-scoped; the pages reach it through their parent fragment (SoundPagerSupplier type
     * 0).
     */
    val pagerViewModel: SoundsViewModel by viewModels()

    override fun setupViewPager() {
        // Built on childFragmentManager and the view lifecycle so the pages go away with this
        // fragment's view.
        soundPagerAdapter = SoundPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.pager.adapter = soundPagerAdapter
        // The adapter must be set before attach(), and the empty callback leaves tab text unset.
        TabLayoutMediator(binding.tabs, binding.pager) { _, _ -> }.attach()

        // Creates the view model shared with the child pages
        val viewModel: SoundsViewModel = pagerViewModel
    }

    override fun openInlineSoundAd() {
        AdsHelper.refreshInlineAd(
            actionController,
            requireActivity(),
            "sound_inline"
        )
    }

    /**
     * Requests the "sound_inline" ad and preloads the back interstitial together.
     */
    override fun openSoundAndBackAction() {
        AdsHelper.requestInlineAd(
            actionController,
            requireActivity(),
            "sound_inline"
        )
        AdsHelper.preloadInterstitialAd(
            actionController,
            requireActivity(),
            "action_back_in_sound_player"
        )
    }

    /**
     * The cast assumes actionController is an ActionControllerImpl; the flow is collected from
     * CREATED with an empty body.
     */
    override fun observeState() {
        super.observeState()
        launchAndCollect(
            this,
            (actionController as ActionControllerImpl).uiFlow,
            Lifecycle.State.CREATED
        ) { }
    }
}
