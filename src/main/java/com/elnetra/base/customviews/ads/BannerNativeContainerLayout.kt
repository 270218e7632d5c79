package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import adstate.AdPlace

/** The slot at a screen's edge that holds its banner or native ad. */
class BannerNativeContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    var place: AdPlace? = null
        private set

    /** Keeps the slot's size for the ad of [place]. */
    fun setAdSize(place: AdPlace) {
        this.place = place
    }

    fun showBannerAd(layoutKind: Int, place: AdPlace) = showAd(place)

    /** Shows a loaded banner. */
    fun showBanner(adResource: Any?, place: AdPlace) = showAd(place)

    /** Shows a loaded native ad. */
    fun showNative(adResource: Any?, place: AdPlace) = showAd(place)

    fun showNativeAd(layoutKind: Int, place: AdPlace) = showAd(place)

    private fun showAd(place: AdPlace) {
        this.place = place
        removeAllViews()
        addView(TextView(context).apply {
            text = context.getString(com.elnetra.base.R.string.ad_label)
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
