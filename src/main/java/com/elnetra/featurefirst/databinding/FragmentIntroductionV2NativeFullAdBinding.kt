/*
 * Binds an inflated introduction page whose only looked-up view is an ad slot. The page's code can
 * then show a placeholder and later an ad there, through layoutBannerNative.
 */
package com.elnetra.featurefirst.databinding

import android.view.View
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import androidx.viewbinding.ViewBinding
import com.elnetra.featurefirst.R

/** A page of the second introduction (layout fragment_introduction_v2_native_full_ad). */
class FragmentIntroductionV2NativeFullAdBinding private constructor(
    private val rootView: View,
    val layoutBannerNative: BannerNativeContainerLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The ad slot's id uses underscores, layout_banner_native, unlike the language screen's
         * layoutBannerNative.
         */
        fun bind(view: View) = FragmentIntroductionV2NativeFullAdBinding(
            view,
            view.findViewById(R.id.layout_banner_native),
        )
    }
}
