/*
 * Screen where the user ticks reasons for uninstalling. bindListeners wires the back arrow,
 * Cancel, Uninstall and three checkboxes that keep reasons in step with what is ticked. The view
 * model comes from the hosting activity through ReasonFragmentViewModelAccessor. The layout is
 * bound by ReasonUninstallBindingFactory, and the bottom banner is preloaded and shown under one
 * placement key. observeFlows adds an ad-event collector on top of the base class's flows.
 */
package app.uninstall.ui

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import app.ads.AdsExtensions
import ads.admob.ActionControllerImpl
import app.base.UninstallReasonAdCollector
import app.base.PlaceholderType
import app.screen.ScreenBaseFragment
import app.base.ActionClickListener
import app.flow.FlowObserver
import app.dispatch.ViewUtils
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentReasonUninstallBinding
import uninstall.UninstallViewModel

class UninstallReasonFragment :
    ScreenBaseFragment(R.layout.fragment_reason_uninstall) {

    /**
     * The store, factory and extras all come from requireActivity(), so the model belongs to the
     * activity: any other screen of the same activity asking for UninstallViewModel gets this
     * instance. The kinds 0, 2, 1 match the accessor's store, factory and extras order.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModelLazy = ViewModelLazy(
        UninstallViewModel::class,
        ReasonFragmentViewModelAccessor(this, 0) as () -> ViewModelStore,
        ReasonFragmentViewModelAccessor(this, 2) as () -> ViewModelProvider.Factory,
        ReasonFragmentViewModelAccessor(this, 1) as () -> CreationExtras
    )

    override val placeholderType = PlaceholderType.NONE

    /**
     * Holds the reason keys in the order they were ticked. The change listener fires only when the
     * state actually changes, so a key is added once per tick and removed on untick.
     */
    val reasons = ArrayList<String>()

    /**
     * Registering in a field initializer meets the rule that registration happen before the
     * fragment is created; the empty callback discards any result.
     */
    val activityResultLauncher = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback<ActivityResult> {})

    override fun bindListeners() {
        // Back arrow uses kind 0 to navigate back; Cancel uses kind 1, which opens the app (AdLauncher).
        with(binding as FragmentReasonUninstallBinding) { imgBack.setOnClickListener(UninstallClickListener(this@UninstallReasonFragment, 0))
            btnCancel.setOnClickListener(UninstallClickListener(this@UninstallReasonFragment, 1))
            btnUninstall.let {
                val click = ActionClickListener(this@UninstallReasonFragment, 7)
                ViewUtils.setOnClick(it, click)
            }
            // Each ticked reason is logged when the user goes on to uninstall (ActionInvoker kind 7).
            bindReason(cbDifficultUse, "uninstall_reason_difficult_use")
            bindReason(cbDifficultyRecoverFile, "uninstall_reason_recover_file")
            bindReason(cbManyAds, "uninstall_reason_many_ads")
        }
    }

    /**
     * Binds one checkbox to one fixed key, so each of the three keys can appear in reasons at most
     * once at a time.
     */
    private fun bindReason(checkBox: CompoundButton, reason: String) = checkBox.setOnCheckedChangeListener { _, checked ->
        if (checked) reasons.add(reason) else reasons.remove(reason)
    }

    override fun showBottomBanner() {
        // Uses the same placement key as loadBottomBanner below.
        AdsExtensions.showAnchoredBanner(bannerOwner, requireActivity(), "uninstall_reason_anchored_bottom", 0, false, 12)
    }

    override fun loadBottomBanner() {
        AdsExtensions.preloadAnchoredBanner(bannerOwner, requireActivity(), "uninstall_reason_anchored_bottom", false, 12)
    }

    override fun getBindingFactory(): (View) -> ViewBinding = ReasonUninstallBindingFactory

    /**
     * ViewModelLazy creates the model on first read and returns the cached one after that.
     */
    override val viewModel: UninstallViewModel
        get() = viewModelLazy.value

    override fun observeFlows() {
        super.observeFlows()
        // The collector runs only while this fragment's lifecycle is at least CREATED.
        FlowObserver.observe(this, (bannerOwner as ActionControllerImpl).adEvents, Lifecycle.State.CREATED, UninstallReasonAdCollector(this, 7))
    }

    /**
     * Does nothing while an ad is showing, so an ad on screen cannot be backed out of this way.
     */
    override fun navigateBack() {
        val activity = requireActivity()
        if (AdsExtensions.isAdShowing(activity)) {
            return
        }

        // Popping after the manager has saved state would throw IllegalStateException, and popping
        // on a finishing or destroyed activity has no effect, so all three cases are skipped. With
        // two child entries the child manager pops; with one or none the activity's manager pops.
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed && !parentFragmentManager.isStateSaved) {
            // With more than one entry on the child stack the child manager pops; otherwise the
            // activity's manager does.
            if (childFragmentManager.backStackEntryCount > 1) {
                childFragmentManager.popBackStack()
            } else {
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

    }
}
