package app.uninstall.ui

import androidx.fragment.app.FragmentManager
import app.ads.ActionUiResource
import app.ads.BannerUiResource
import app.navigation.TransitionType
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentUninstallBinding
import uninstall.UninstallFragment

class UninstallEventHandler(
        val owner: UninstallFragment,
        val kind: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
    val fragment = owner
    // Kind 0 binds the banner, 1 shows the interstitial with a kind-2 follow-up, anything else
    // opens the reason screen.
    when(kind){
        0 -> {
            // The payload type must match the kind, or this cast throws.
            val uiResource = p1 as BannerUiResource
            val binding = (fragment.binding as FragmentUninstallBinding)
            val container = binding.layoutBannerNative
            fragment.bindBannerNative(container, uiResource, "uninstall_anchored_bottom")}
        1->{
            val uiResource = p1 as ActionUiResource
            // A kind-2 handler is the follow-up, so the reason screen opens through the else
            // branch.
            fragment.showActionInterstitial(uiResource, "action_uninstall", UninstallEventHandler(fragment, 2))}
        else->{
            val fragmentManager = fragment.parentFragmentManager
            val containerId = R.id.uninstall_container
            val transition = TransitionType.DETAIL
            val reasonFragment = UninstallReasonFragment()
            val fragmentTag = UninstallReasonFragment::class.java.name

            // Drop an existing reason screen from the back stack before showing a new one.
            if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
                fragmentManager.popBackStack(
                    fragmentTag,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            val transaction = fragmentManager.beginTransaction()
            transition.applyTo(transaction)
            transaction.setReorderingAllowed(true)
            // The tag is the class name, the same one used by the lookup above, so the check finds
            // screens added here.
            transaction.replace(containerId, reasonFragment, fragmentTag)
            // Added to the back stack under the same tag.
            transaction.addToBackStack(fragmentTag)
            transaction.commitAllowingStateLoss()
        }
    }

    }


}
