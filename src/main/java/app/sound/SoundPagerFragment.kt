package app.sound

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import ads.admob.ActionControllerImpl
import app.mainflow.PagerViewModel as SoundPagerState
import app.screen.Screen
import app.ads.AdsHelper
import app.flow.FlowObserver.observe as launchAndCollect
import breed.detail.BaseFragment
import delegate.AutoClearedValue as Un
import com.google.android.material.tabs.TabLayoutMediator
import app.dispatch.DispatchListener
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentSoundPagerBinding

class SoundPagerFragment :
    BaseFragment<FragmentSoundPagerBinding, SoundPagerState>(R.layout.fragment_sound_pager, 3) {

    override val screenType: Screen = Screen.MAIN
    override val layoutId: Int = R.layout.layout_loading_view_transparent
    /**
     * Activity-scoped, so it outlives this fragment and is shared with the activity's other
     * screens.
     */
    override val viewModel: SoundPagerState by activityViewModels()
    override val bindingInflater: (View) -> FragmentSoundPagerBinding
        get() = SoundPagerBinder
    override fun isBannerEnabled(): Boolean
        = false

    private var soundPagerAdapter: SoundPagerAdapter by Un(this)
    /**
     * Fragment-scoped; the pages reach it through their parent fragment (SoundPagerSupplier type
     * 0).
     */
    val pagerViewModel: SoundsViewModel by viewModels()

    override fun bindViews() {
        // Built on childFragmentManager and the view lifecycle so the pages go away with this
        // fragment's view.
        soundPagerAdapter = SoundPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.adapter = soundPagerAdapter
        // The adapter must be set before attach(); the tabs read the cat and dog titles.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, DispatchListener(this, 18)).attach()

        // Creates the view model shared with the child pages
        val viewModel: SoundsViewModel = pagerViewModel
    }

    override fun showAd() {
        AdsHelper.refreshInlineAd(
            actionController,
            requireActivity(),
            "sound_inline"
        )
    }

    /**
     * Requests the "sound_inline" ad and preloads the back interstitial together.
     */
    override fun loadAds() {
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
            (actionController as ActionControllerImpl).screenStateFlow,
            Lifecycle.State.CREATED
        ) { }
    }
}
