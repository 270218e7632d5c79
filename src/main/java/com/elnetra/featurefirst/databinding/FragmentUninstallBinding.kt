/*
 * Looks up the uninstall screen's button and banner container once under a given root, so callers
 * reach them through fields instead of repeated findViewById calls.
 */
package com.elnetra.featurefirst.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featurefirst.R
import com.google.android.material.textview.MaterialTextView

/** The uninstall screen (layout fragment_uninstall). */
class FragmentUninstallBinding private constructor(
    private val rootView: View,
    val btnUninstall: MaterialTextView,
    val layoutBannerNative: BannerNativeContainerLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * A missing id makes bind throw on the non-null constructor argument.
         */
        fun bind(view: View) = FragmentUninstallBinding(
            view,
            view.findViewById(R.id.btnUninstall),
            view.findViewById(R.id.layout_banner_native),
        )
    }
}
