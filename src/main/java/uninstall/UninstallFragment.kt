/*
 * The first uninstall screen binds its button, observes the ad controller's events and loads its
 * own interstitial and bottom banner. Its view model comes from the activity, so the uninstall
 * screens under that activity share one. A click and an ad event both go through
 * UninstallEventHandler, built with 1 for the click and 0 for the events. Both banner calls use
 * the place "uninstall_anchored_bottom", and the interstitial uses "action_uninstall", the same
 * place the click's item names.
 */
package uninstall

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import adstate.ActionEvent
import adstate.BannerUiResource
import app.ads.AdsExtensions
import app.ads.AdsHelper
import ads.admob.ActionControllerImpl
import app.base.PlaceholderType
import app.dispatch.ViewUtils
import app.flow.FlowObserver
import app.screen.ScreenBaseFragment
import app.uninstall.ui.UninstallEventHandler
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.base.ui.BaseFeatureActivity
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentUninstallBinding

/** The first uninstall screen: its banner, and the button that leads (past an interstitial) to the reasons. */
class UninstallFragment : ScreenBaseFragment(R.layout.fragment_uninstall) {
    /**
     * activityViewModels ties the instance to the activity, so it outlives this fragment and is
     * the one the other uninstall screens get.
     */
    private val sharedViewModel: UninstallViewModel by activityViewModels()

    /**
     * The base class's viewModel is this shared instance, not one owned by the fragment.
     */
    override val viewModel: UninstallViewModel get() = sharedViewModel

    override val placeholderType = PlaceholderType.NONE

    /**
     * The base class builds its binding with this factory, which is why bindListeners can cast
     * binding to FragmentUninstallBinding.
     */
    override fun getBindingFactory(): (View) -> ViewBinding = FragmentUninstallBinding::bind

    override fun bindListeners() {
        // The item names "action_uninstall", the place loadAd prepares, so the click refers to the
        // interstitial loaded for this screen.
        val action = ActionEvent.EventItem("action_uninstall", true, null, ActionEvent.Open)
        // Each click builds a new handler and passes it the item.
        ViewUtils.setOnClick((binding as FragmentUninstallBinding).btnUninstall) { UninstallEventHandler(this, 1)(action) }
    }

    override fun observeFlows() {
        super.observeFlows()
        // The cast throws if bannerOwner is not an ActionControllerImpl; events are collected
        // while the lifecycle is at least CREATED.
        FlowObserver.observe(this, (bannerOwner as ActionControllerImpl).adEvents, Lifecycle.State.CREATED, UninstallEventHandler(this, 0))
    }

    /** The interstitial that Uninstall shows before the reasons. */
    override fun loadAd() {
        AdsHelper.prepareAd(bannerOwner, requireActivity(), "action_uninstall")
    }

    override fun loadBottomBanner() {
        // The place, false and 12 match showBottomBanner's call.
        AdsExtensions.preloadAnchoredBanner(bannerOwner, requireActivity(), "uninstall_anchored_bottom", false, 12)
    }

    override fun showBottomBanner() {
        AdsExtensions.showAnchoredBanner(bannerOwner, requireActivity(), "uninstall_anchored_bottom", 0, false, 12)
    }

    /**
     * The activity must be a BaseFeatureActivity, or the cast throws.
     */
    fun bindBannerNative(container: BannerNativeContainerLayout, resource: BannerUiResource, place: String) =
        (requireActivity() as BaseFeatureActivity<*, *>).applyAdResource(container, resource, place)

    /** Shows the interstitial of [place], then hands [resource] on to [next]. */
    fun showActionInterstitial(resource: ActionEvent, place: String, next: (Any) -> Unit) =
        bannerOwner.showInterstitial(requireActivity(), place) { next(resource) }
}
