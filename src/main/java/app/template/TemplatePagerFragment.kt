/*
 * Hosts the template pager: bindViews builds the page adapter on the child fragment manager and
 * the view lifecycle, attaches the tabs, and creates the fragment-scoped TemplatesViewModel. The
 * base view model is the one shared with the activity, the banner is turned off, and ad display
 * and action registration go through actionController with fixed placement and action keys.
 */
package app.template

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.elnetra.featuremain.R
import app.ads.extensions.registerAction
import app.ads.extensions.showAdsItemClick
import app.ads.extensions.showVideoAdsItemClick
import com.elnetra.featuremain.databinding.FragmentSoundPagerBinding
import app.mainflow.PagerViewModel
import app.screen.Screen
import breed.detail.BaseFragment
import delegate.AutoClearedValue
import com.google.android.material.tabs.TabLayoutMediator
import app.dispatch.DispatchListener

class TemplatePagerFragment : BaseFragment<FragmentSoundPagerBinding, PagerViewModel>(
    R.layout.fragment_sound_pager,
    6
) {

    /**
     * Scoped to the host activity, so every fragment of that activity asking for PagerViewModel
     * gets this same instance.
     */
    private val sharedViewModel by activityViewModels<PagerViewModel>()

    override val bindingInflater: (View) -> FragmentSoundPagerBinding = TemplatePagerBindingFactory

    override val viewModel get() = sharedViewModel

    override val screenType = Screen.TEMPLATES

    override fun bindViews() {
        // The child fragment manager and the view's lifecycle make the pages children of this
        // fragment that follow its view's lifecycle.
        templatePagerAdapter = TemplatePagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        )
        binding.viewPager.adapter = templatePagerAdapter

        // The tabs read the cat and dog titles and icons.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, DispatchListener(this, 0)).attach()

        // Touch the view model so it is created together with the view.
        templatesViewModel
    }

    /**
     * Lazy and scoped to this fragment; it is not created until first read.
     */
    private val templatesViewModel by viewModels<TemplatesViewModel>()

    override val layoutId = R.layout.layout_loading_view_transparent

    private var templatePagerAdapter: TemplatePagerAdapter by AutoClearedValue(this)

    override fun isBannerEnabled() = false
    override fun loadAds() {
        actionController.showAdsItemClick(requireActivity(), "template_dog_inline_item", true)
    }

    override fun showAd() {
        actionController.showVideoAdsItemClick(requireActivity(), "template_dog_inline_item")
    }

    override fun bindListeners() {
        actionController.registerAction(requireActivity(), "action_back_in_sound_player")
        actionController.registerAction(requireActivity(), "action_unlock_template")
        actionController.registerAction(requireActivity(), "action_open_template")
    }
}
