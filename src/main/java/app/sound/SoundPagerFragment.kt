/*
 * Hosts the sound pages in a ViewPager with tabs and runs the screen's ads. bindViews sets the
 * pager adapter, attaches the tab mediator, then reads soundsViewModel so it exists before the
 * child pages reach it. loadAds requests the inline placement and prepares a second one, and
 * showAd refreshes the inline placement. observeState also collects the action controller's screen
 * state.
 */
package app.sound

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import ads.admob.ActionControllerImpl
import app.mainflow.PagerViewModel
import app.screen.Screen
import app.ads.AdsHelper
import app.flow.FlowObserver
import breed.detail.BaseFragment
import delegate.AutoClearedValue
import com.google.android.material.tabs.TabLayoutMediator
import app.dispatch.DispatchListener
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentSoundPagerBinding

class SoundPagerFragment :
    BaseFragment<FragmentSoundPagerBinding, PagerViewModel>(R.layout.fragment_sound_pager, 3) {

    override val screenType: Screen = Screen.MAIN
    override val layoutId: Int = R.layout.layout_loading_view_transparent
    override val viewModel: PagerViewModel by activityViewModels()
    override val bindingInflater: (View) -> FragmentSoundPagerBinding
        get() = SoundPagerBinder
    /**
     * This screen shows no banner of its own.
     */
    override fun isBannerEnabled(): Boolean
        = false

    private var soundPagerAdapter: SoundPagerAdapter by AutoClearedValue(this)
    /**
     * Fragment-scoped; the pages reach it through their parent fragment (SoundPagerSupplier kind
     * 0).
     */
    val soundsViewModel: SoundsViewModel by viewModels()

    override fun bindViews() {
        // Using childFragmentManager makes the pages child fragments, which lets them get this
        // fragment through requireParentFragment.
        soundPagerAdapter = SoundPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.adapter = soundPagerAdapter
        // The adapter must be set before attach(); the tabs read the cat and dog titles.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, DispatchListener(this, 18)).attach()

        // Creates the view model shared with the child pages
        soundsViewModel
    }

    override fun showAd() {
        // Refreshes the same placement that loadAds requests.
        AdsHelper.refreshInlineAd(
            actionController,
            requireActivity(),
            "sound_inline"
        )
    }

    override fun loadAds() {
        AdsHelper.loadAd(
            actionController,
            requireActivity(),
            "sound_inline"
        )
        // The second placement is only prepared here and never shown by this fragment.
        AdsHelper.prepareAd(
            actionController,
            requireActivity(),
            "action_back_in_sound_player"
        )
    }

    override fun observeState() {
        super.observeState()
        // The screen state is collected from CREATED on with an empty handler; the cast fails
        // unless actionController is an ActionControllerImpl.
        FlowObserver.observe(
            this,
            (actionController as ActionControllerImpl).screenStateFlow,
            Lifecycle.State.CREATED
        ) { }
    }
}
