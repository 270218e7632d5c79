package app.base

import adstate.BannerUiResource
import app.uninstall.ui.UninstallReasonFragment
import com.elnetra.base.ui.BaseFeatureActivity
import com.elnetra.featurefirst.databinding.FragmentReasonUninstallBinding

/** Puts the ad states a screen collects into its banner slot; kind 7 is the uninstall reasons. */
class UninstallReasonAdCollector(private val fragment: UninstallReasonFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding as? FragmentReasonUninstallBinding ?: return
        (fragment.requireActivity() as BaseFeatureActivity<*, *>)
            .applyAdResource(binding.layoutBannerNative, value as BannerUiResource, "uninstall_reason_anchored_bottom")
    }
}
