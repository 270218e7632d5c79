/*
 * Handles three kinds of value for UninstallFragment: kind 0 binds a banner, kind 1 shows an
 * interstitial, and any other kind ignores the value and opens the reason screen. Kind 1 hands a
 * new kind 2 handler to showActionInterstitial as its callback, so the screen change is tied to
 * the interstitial flow.
 */
package app.uninstall.ui

import androidx.fragment.app.FragmentManager
import adstate.ActionEvent
import adstate.BannerUiResource
import app.navigation.TransitionType
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentUninstallBinding
import uninstall.UninstallFragment

class UninstallEventHandler(
        val owner: UninstallFragment,
        val kind: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
    when(kind){
        0 -> {
            val uiResource = value as BannerUiResource
            // The banner goes into the fragment's layoutBannerNative under the placement key
            // uninstall_anchored_bottom.
            owner.bindBannerNative((owner.binding as FragmentUninstallBinding).layoutBannerNative, uiResource, "uninstall_anchored_bottom")}
        1->{
            val uiResource = value as ActionEvent
            owner.showActionInterstitial(uiResource, "action_uninstall", UninstallEventHandler(owner, 2))}
        else->{
            val fragmentManager = owner.parentFragmentManager
            val containerId = R.id.uninstall_container
            val transition = TransitionType.DETAIL
            val reasonFragment = UninstallReasonFragment()
            val fragmentTag = UninstallReasonFragment::class.java.name

            // Drop an existing reason screen from the back stack before showing a new one.
            if (fragmentManager.findFragmentByTag(fragmentTag) != null) {
                // POP_BACK_STACK_INCLUSIVE also removes the entry named by the tag, so the new
                // transaction does not stack a second reason entry above the old one.
                fragmentManager.popBackStack(
                    fragmentTag,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
            val transaction = fragmentManager.beginTransaction()
            transition.applyTo(transaction)
            transaction.setReorderingAllowed(true)
            // replace swaps whatever is in uninstall_container for the new fragment, and the class
            // name is used both as fragment tag and back-stack name, which is what the lookup
            // above relies on.
            transaction.replace(containerId, reasonFragment, fragmentTag)
            transaction.addToBackStack(fragmentTag)
            // commitAllowingStateLoss does not throw if the manager has already saved state; the
            // transaction may then be lost on restore.
            transaction.commitAllowingStateLoss()
        }
    }

    }


}
