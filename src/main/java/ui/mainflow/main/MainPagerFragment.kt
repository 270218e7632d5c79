/*
 * Hosts the main screen's page switcher and bottom menu, and loads or prepares the ads used by the
 * screens reached from it. A menu click stores the new page index in the shared PagerViewModel and
 * hands the "action_main_change_page" action to the ad action controller. The pager only moves
 * when the matching ActionEvent comes back through observeViewModel. The page index is the one
 * piece of state read by the pager, the title and the menu highlight, so updateMenuSelection runs
 * after each change to keep them in step. The menu items map to pages 0, 1, 2 and 4.
 */
package ui.mainflow.main

import ads.admob.ActionControllerImpl
import adstate.ActionEvent
import adstate.BannerUiResource
import app.ads.AdsHelper
import app.analytics.Analytics
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import app.dispatch.showIf
import extensions.setOnSafeClickListener
import app.main.ActionInvoker
import app.mainflow.PagerViewModel
import app.permission.MicrophonePermission
import app.permission.isGranted
import app.screen.Screen
import breed.detail.BaseFragment
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentMainPagerBinding
import app.flow.FlowObserver
import delegate.AutoClearedValue
import kotlin.system.exitProcess

class MainPagerFragment : BaseFragment<FragmentMainPagerBinding, PagerViewModel>(R.layout.fragment_main_pager){

    // Adapter is held through a delegate bound to this fragment
    private var mainPagerAdapter: MainPagerAdapter by AutoClearedValue(this)

    /**
     * activityViewModels gives every fragment in the same activity one instance, so currentPage
     * outlives this fragment's view.
     */
    override val viewModel: PagerViewModel by activityViewModels()
    override val screenType: Screen = Screen.MAIN
    override val layoutId: Int = R.layout.layout_loading_view_transparent
    override val bindingInflater: (View) -> FragmentMainPagerBinding
        get() = FragmentMainPagerBinding::bind

    override fun bindViews() {
        binding.ivSetting.setOnSafeClickListener { ActionInvoker(this, 10)() }
        // The adapter gets the child fragment manager and the view's lifecycle, so page fragments
        // follow this fragment's view rather than the fragment itself.
        mainPagerAdapter = MainPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.homePager.apply {
            adapter = mainPagerAdapter
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            // Swiping is off, so only the menu items and onBackPressed change the page.
            isUserInputEnabled = false
            // Reopens the stored page without animation when the view is rebuilt.
            setCurrentItem(viewModel.currentPage, false)
        }
        updateMenuSelection()

        binding.ibnvTranslator.setOnClickListener {
            // The page index is stored (and saved) before the action runs, so the observer below
            // reads the new value even when the result arrives at once. Tapping the
            // already-selected item does nothing, not even analytics.
            if (viewModel.currentPage != 0) {
                viewModel.updateCurrentPage(0)
                (actionController() as ActionControllerImpl).handleAction(requireActivity(), "action_main_change_page")
                Analytics.logEvent(analytics(), "click_menu_translator")
            }
        }
        binding.ibnvTemplate.setOnClickListener {
            if (viewModel.currentPage != 1) {
                viewModel.updateCurrentPage(1)
                (actionController() as ActionControllerImpl).handleAction(requireActivity(), "action_main_change_page")
                Analytics.logEvent(analytics(), "click_menu_templates")
            }
        }
        binding.ibnvSounds.setOnClickListener {
            if (viewModel.currentPage != 2) {
                viewModel.updateCurrentPage(2)
                (actionController() as ActionControllerImpl).handleAction(requireActivity(), "action_main_change_page")
                Analytics.logEvent(analytics(), "click_menu_sounds")
            }
        }
        binding.ibnvBreeds.setOnClickListener {
            // The breeds item uses index 4; no menu item here sets index 3.
            if (viewModel.currentPage != 4) {
                viewModel.updateCurrentPage(4)
                (actionController() as ActionControllerImpl).handleAction(requireActivity(), "action_main_change_page")
                Analytics.logEvent(analytics(), "click_menu_breeds")
            }
        }
    }
    override fun observeViewModel() {
        super.observeViewModel()

        // Both observers below read from this one controller instance.
        val actionController = (actionController() as ActionControllerImpl)
        FlowObserver.observe(this, actionController.adEvents, Lifecycle.State.CREATED) { uiResource: BannerUiResource ->
            showBanner(
                binding.layoutBannerNative,
                uiResource,
                "home_anchored_bottom"
            )
        }
        // The block passed for "action_main_change_page" is what actually moves the pager after a
        // menu click; handleAction alone does not.
        FlowObserver.observe(this, actionController.adEventFlow, Lifecycle.State.CREATED) { uiResource: ActionEvent ->
            bindAction(uiResource, "action_main_change_page") {
                // The page comes from the view model rather than the event, so the block applies
                // whichever index the click stored.
                val currentPage = viewModel.currentPage
                binding.homePager.setCurrentItem(currentPage, false)
                updateMenuSelection()
            }

        }
    }

    override fun loadAds() {
        // The permission banner loads only when premium state does not skip it, the microphone
        // is not granted, and the remote config enables it.
        if (!premiumState().skipsPermissionBanner()){
            if (!isGranted(requireActivity(), MicrophonePermission)){
                if (appSettings().config().permissionBannerEnabled){
                    AdsHelper.loadAd(
                        actionController(),
                        requireActivity(),
                        "permission_anchored_bottom"
                    )
                }
            }
        }
        AdsHelper.loadAd(
            actionController(),
            requireActivity(),
            "template_dog_inline_item"
        )
        AdsHelper.loadAd(
            actionController(),
            requireActivity(),
            "sound_inline"
        )
        AdsHelper.loadAd(
            actionController(),
            requireActivity(),
            "sound_player_inline"
        )
        AdsHelper.loadAd(
            actionController(),
            requireActivity(),
            "sound_player_anchored_bottom"
        )
        AdsHelper.loadAd(
            actionController(),
            requireActivity(),
            "translate_result_inline"
        )
        AdsHelper.loadAd(
            actionController(),
            requireActivity(),
            "translate_result_anchored_bottom"
        )
        // Uses the same key that the menu clicks pass to handleAction and that the observer
        // matches in bindAction.
        AdsHelper.prepareAd(actionController(), requireActivity(), "action_main_change_page")
        // isFirstBannerLoad is a one-shot flag: the first load consumes it and gets a flex banner. Later
        // loads get one only when premium state forces it or BaseApp.isMaxAdPerSession is true.
        val hasBannerFlex = if (viewModel.isFirstBannerLoad){
            viewModel.isFirstBannerLoad = false
            true
        }else{
            if (!premiumState().forcesBannerFlex()) {
                BaseApp.isMaxAdPerSession
            } else {
                true
            }
        }
        AdsHelper.loadBanner(
            actionController(),
            requireActivity(),
            "home_anchored_bottom",
            hasBannerFlex = hasBannerFlex
        )
        AdsHelper.prepareAd(
            actionController(),
            requireActivity(),
            "action_back_in_translate_result"
        )
        // The unlock-timer action is prepared only while the timer is still locked.
        if (!premiumState().isTimerUnlocked()){
            AdsHelper.prepareAd(
                actionController(),
                requireActivity(),
                "action_unlock_timer"
            )
        }
        AdsHelper.prepareAd(
            actionController(),
            requireActivity(),
            "action_open_template"
        )
        AdsHelper.prepareAd(
            actionController(),
            requireActivity(),
            "action_open_translate_record"
        )
    }
    /**
     * Acts on the same "home_anchored_bottom" key that observeViewModel renders into
     * layoutBannerNative.
     */
    override fun hideBanner() {
        AdsHelper.hideBanner(
                actionController(),
        requireActivity(),
        "home_anchored_bottom",
        false)
    }
    override fun hideInlineAds() {
        // Passes the home banner key, not one of the inline keys loaded in loadAds.
        AdsHelper.hideInlineAds(
            actionController(),
            "home_anchored_bottom"
        )
    }
    override fun applyMenuVisibility() {
        // Reads the remote config on each call, so the template and breeds items follow its
        // current flags.
        binding.ibnvTemplate.showIf(appSettings().config().templateTabEnabled)
        binding.ibnvBreeds.showIf(appSettings().config().breedsTabEnabled)
    }

    override fun onBackPressed() {
        // On the first page, back closes the activity and then ends the whole process with status
        // 0.
        if (viewModel.currentPage == 0) {
            requireActivity().finish()
            exitProcess(0)
        } else {
            // Assigns the page directly instead of calling updateCurrentPage, and skips
            // handleAction and analytics, so no ad action runs on this path.
            viewModel.currentPage = 0
            binding.homePager.setCurrentItem(0, false)
            updateMenuSelection()
        }
    }

    private fun updateMenuSelection() {
        // Every item is cleared first, so at most one stays selected after the when block.
        binding.ibnvTranslator.isSelected = false
        binding.ibnvTemplate.isSelected = false
        binding.ibnvSounds.isSelected = false
        binding.ibnvBreeds.isSelected = false

        // Any index without a branch, such as 3, leaves all items unselected and keeps the
        // previous title text.
        when (viewModel.currentPage) {
            0 -> {
                binding.tvTitle.setText(R.string.main_menu_label_translator)
                binding.ibnvTranslator.isSelected = true
            }
            1 -> {
                binding.tvTitle.setText(R.string.main_menu_label_templates)
                binding.ibnvTemplate.isSelected = true
            }
            2 -> {
                binding.tvTitle.setText(R.string.main_menu_label_sounds)
                binding.ibnvSounds.isSelected = true
            }

            4 -> {
                binding.tvTitle.setText(R.string.main_menu_label_dog_breed)
                binding.ibnvBreeds.isSelected = true
            }
        }
    }
}
