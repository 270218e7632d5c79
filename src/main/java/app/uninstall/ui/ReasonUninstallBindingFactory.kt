/*
 * Looks up nine children by id inside the given root with ViewBindings.findChildViewById, in a
 * fixed order, and stops at the first one that comes back null. Seven of them, plus the root cast
 * to ConstraintLayout, go into FragmentReasonUninstallBinding; the other two only have to exist.
 * The variable id always holds the id of the lookup in progress, so the error built at the end
 * names exactly the view that failed.
 */
package app.uninstall.ui

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.viewbinding.ViewBindings
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentReasonUninstallBinding

// Binds the reason-for-uninstall layout, failing with the name of the first missing view.
object ReasonUninstallBindingFactory : (View) -> FragmentReasonUninstallBinding {
        override fun invoke(view: View): FragmentReasonUninstallBinding {
            // Each assignment to id comes before its lookup; if a lookup returns null, control
            // falls through to the error with id still holding that view's id.
            var id = R.id.btnCancel
            // Each cast is to a nullable type, so an absent view gives null, but a view of another
            // class under this id throws ClassCastException instead of the missing-view error.
            val btnCancel = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?
            if (btnCancel != null) {
                id = R.id.btnUninstall
                val btnUninstall = ViewBindings.findChildViewById<View>(view, id) as MaterialTextView?
                if (btnUninstall != null) {
                    id = R.id.cb_difficult_use
                    // ll_button_action and toolbar are only checked for presence; they are not
                    // passed to the binding.
                    val cbDifficultUse = ViewBindings.findChildViewById<View>(view, id) as AppCompatCheckBox?
                    if (cbDifficultUse != null) {
                        id = R.id.cb_difficulty_recover_file
                        val cbDifficultyRecoverFile = ViewBindings.findChildViewById<View>(view, id) as AppCompatCheckBox?
                        if (cbDifficultyRecoverFile != null) {
                            id = R.id.cb_many_ads
                            val cbManyAds = ViewBindings.findChildViewById<View>(view, id) as AppCompatCheckBox?
                            if (cbManyAds != null) {
                                id = R.id.img_back
                                val imgBack = ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?
                                if (imgBack != null) {
                                    id = R.id.layout_banner_native
                                    val layoutBannerNative = ViewBindings.findChildViewById<View>(view, id) as BannerNativeContainerLayout?
                                    if (layoutBannerNative != null) {
                                        id = R.id.ll_button_action
                                        if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayoutCompat?) != null) {
                                            id = R.id.toolbar
                                            if ((ViewBindings.findChildViewById<View>(view, id) as LinearLayoutCompat?) != null) {
                                                // The root itself must be a ConstraintLayout,
                                                // otherwise this cast throws.
                                                val rootView = view as ConstraintLayout
                                                // Arguments follow the binding's constructor order,
                                                // not lookup order: imgBack and layoutBannerNative
                                                // come before the three checkboxes.
                                                return FragmentReasonUninstallBinding(rootView, btnCancel, btnUninstall, imgBack, layoutBannerNative, cbDifficultUse, cbDifficultyRecoverFile, cbManyAds)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName gives the package:type/entry form of the id; if, say, cb_many_ads is
            // absent, id still holds R.id.cb_many_ads and the message ends with that entry name.
            val missingId = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
    }
