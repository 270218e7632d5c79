/*
 * Holds exactly one child at a time. While an ad loads, that child is a placeholder shimmer chosen
 * from the ad place; once the ad arrives, it is the banner view or a native template. setAdSize,
 * showBanner and showNative each record the place first. Every display goes through show, which
 * clears the old child, so views never stack. A resource of the wrong type returns early and
 * leaves whatever child was already there.
 */
package com.elnetra.base.customviews.ads

import adplace.AlphaTemplate
import adplace.BannerAdPlace
import adplace.BetaTemplate
import adplace.DeltaTemplate
import adplace.EpsilonTemplate
import adplace.EtaTemplate
import adplace.GammaTemplate
import adplace.IotaTemplate
import adplace.KappaTemplate
import adplace.LambdaTemplate
import adplace.MuTemplate
import adplace.NativeAdPlace
import adplace.NuTemplate
import adplace.OmicronTemplate
import adplace.PiTemplate
import adplace.RhoTemplate
import adplace.ThetaTemplate
import adplace.XiTemplate
import adplace.ZetaTemplate
import adplace.AdPlace
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elnetra.base.customviews.shimmer.BaseShimmerNative
import com.elnetra.base.customviews.shimmer.ShimmerBannerAnchored
import com.elnetra.base.customviews.shimmer.ShimmerFull
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaRightTop
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerMedium
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaRightTop
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaBottom
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaLeft
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaRight
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaTop
import com.elnetra.base.customviews.shimmer.ShimmerSmall
import com.elnetra.base.customviews.shimmer.ShimmerSmallCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerSmallCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerSmallIconLeft
import com.elnetra.base.customviews.shimmer.ShimmerSmallIconRight
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The slot at a screen's edge that holds its banner or native ad: the place's placeholder (shimmer)
 * while it loads, then the ad.
 */
class BannerNativeContainerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /**
     * Holds the last place passed to any entry point. showPlaceholder reads it, and outside code
     * can only read it.
     */
    var place: AdPlace? = null
        private set

    /** The place's ad is loading: the slot shows its placeholder, in the place's layout and look. */
    fun setAdSize(place: AdPlace) {
        this.place = place
        showPlaceholder()
    }

    /** Shows the placeholder of the slot's place, if it has one. */
    fun showPlaceholder() {
        // When no place has been recorded yet, there is nothing to match, and the current child
        // stays.
        val place = place ?: return
        // Banner places always get the anchored shimmer. Native places are matched on their
        // template type. Any other type, a null type, or a place that is neither banner nor native
        // falls through to ShimmerSmall; for example, ZetaTemplate gives ShimmerMedium.
        val shimmer: BaseShimmerNative = if (place is BannerAdPlace) ShimmerBannerAnchored(context) else when ((place as? NativeAdPlace)?.placeType) {
            BetaTemplate -> ShimmerSmallCtaTop(context)
            GammaTemplate -> ShimmerSmallCtaRight(context)
            DeltaTemplate -> ShimmerSmallIconLeft(context)
            EpsilonTemplate -> ShimmerSmallIconRight(context)
            ZetaTemplate -> ShimmerMedium(context)
            EtaTemplate -> ShimmerMediumCtaTop(context)
            ThetaTemplate -> ShimmerMediumCtaRight(context)
            IotaTemplate -> ShimmerMediumCtaRightTop(context)
            KappaTemplate -> ShimmerMediumMediaTop(context)
            LambdaTemplate -> ShimmerMediumMediaBottom(context)
            MuTemplate -> ShimmerMediumMediaRight(context)
            NuTemplate -> ShimmerMediumMediaLeft(context)
            XiTemplate -> ShimmerFull(context)
            OmicronTemplate -> ShimmerFullCtaTop(context)
            PiTemplate -> ShimmerFullCtaRight(context)
            RhoTemplate -> ShimmerFullCtaRightTop(context)
            else -> ShimmerSmall(context)
        }
        (place as? NativeAdPlace)?.let(shimmer::bind)
        // Only a native place is bound to its shimmer before it is shown. A banner shimmer goes in
        // unbound.
        show(shimmer)
    }

    /** Shows a loaded banner (its AdView). */
    fun showBanner(adResource: Any?, place: AdPlace) {
        this.place = place
        // A resource that is not a View returns here with the place already updated. Whatever
        // child was showing, often the placeholder, stays.
        val adView = adResource as? View ?: return
        (adView.parent as? ViewGroup)?.removeView(adView)
        // The view is taken off any earlier parent just before this, because a view that still has
        // a parent cannot be added to another one.
        show(adView)
    }

    /** Shows a loaded native ad in the place's template. */
    fun showNative(adResource: Any?, place: AdPlace) {
        this.place = place
        // A resource that is not a NativeAd leaves the current child as it is.
        val ad = adResource as? NativeAd ?: return
        // A place that is not native falls back to AlphaTemplate. No branch of
        // NativeTemplateView.of lists AlphaTemplate, so it gets NativeSmallView through the else
        // branch.
        show(NativeTemplateView.of(context, (place as? NativeAdPlace)?.placeType ?: AlphaTemplate).apply { bind(ad) })
    }

    private fun show(view: View) {
        // Removing first keeps the slot at one child, even when the same kind of view is shown
        // again.
        removeAllViews()
        // The child fills the slot's width and takes its own height.
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
