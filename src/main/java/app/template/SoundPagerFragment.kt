package app.template

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.R
import app.ads.extensions.registerAction
import app.ads.extensions.showAdsItemClick
import app.ads.extensions.showVideoAdsItemClick
import app.databinding.FragmentSoundPagerBinding
import app.mainflow.PagerViewModel
import app.screen.Screen
import breed.detail.BaseFragment
import com.google.android.gms.internal.ads.Un
import com.google.android.material.tabs.TabLayoutMediator

class SoundPagerFragment : BaseFragment<FragmentSoundPagerBinding, PagerViewModel>(
    R.layout.fragment_sound_pager,
    6
) {

    /**
     * Scoped to the host activity, so every fragment of that activity shares this instance.
     */
    private val sharedViewModel by activityViewModels<PagerViewModel>()

    override fun bindingFactory(): (View) -> FragmentSoundPagerBinding = SoundPagerBindingFactory

    override fun getViewModel() = sharedViewModel

    override val templateType = Screen.TEMPLATES

    override fun setupViewPager() {
        // Uses the child manager and view lifecycle so the pages follow this view, not the
        // fragment.
        templatePagerAdapter = TemplatePagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
        binding.viewPager.adapter = templatePagerAdapter

        // The configuration lambda is empty, so tabs get no text or icon.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
        }.attach()

        // Touch the view model so it is created together with the view.
        viewModel
    }

    /**
     * Scoped to this fragment, unlike sharedViewModel. Creating it starts loading templates.
     */
    private val viewModel by viewModels<SoundPagerViewModel>()

    override val loadingLayoutId = R.layout.layout_loading_view_transparent

    private var templatePagerAdapter: TemplatePagerAdapter by Un(this)

    override fun shouldShowBanner() = false
    override fun showInterstitialAd() {
        // Interstitial and rewarded ads share the same placement key.
        adsManager.showAdsItemClick(requireActivity(), "template_dog_inline_item", true)
    }

    override fun showRewardedAd() {
        adsManager.showVideoAdsItemClick(requireActivity(), "template_dog_inline_item")
    }

    override fun registerActions() {
        adsManager.registerAction(requireActivity(), "action_back_in_sound_player")
        adsManager.registerAction(requireActivity(), "action_unlock_template")
        adsManager.registerAction(requireActivity(), "action_open_template")
    }
}
