/*
 * Holds the uninstall-reason screen's views with a ConstraintLayout root: its buttons, back icon,
 * ad slot and three reason checkboxes. It has a public constructor and no bind or inflate, so
 * whoever creates it must find and pass every view.
 */
package com.elnetra.featurefirst.databinding

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.google.android.material.textview.MaterialTextView

/** The reasons-for-uninstalling screen (layout fragment_reason_uninstall). */
class FragmentReasonUninstallBinding(
    private val rootView: ConstraintLayout,
    val btnCancel: MaterialTextView,
    val btnUninstall: MaterialTextView,
    val imgBack: AppCompatImageView,
    val layoutBannerNative: BannerNativeContainerLayout,
    val cbDifficultUse: AppCompatCheckBox,
    val cbDifficultyRecoverFile: AppCompatCheckBox,
    val cbManyAds: AppCompatCheckBox,
) : ViewBinding {
    /**
     * Narrows getRoot to ConstraintLayout, so callers get the root's real type without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
