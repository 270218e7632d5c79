/*
 * A BaseShimmerNative subclass that inflates layout_shimmer_medium_cta_top into itself when
 * constructed, then paints its card background with color_bg_shimmer_banner_native_ads.
 * createBinding gathers the body, cta, media card, icon and primary children into a
 * ShimmerMediumCtaTopBinding, cached by a lazy property. bind passes those children and the
 * supplied NativeAdPlace on to the inherited applyNativeAdPlace.
 */
package com.elnetra.base.customviews.shimmer

import adplace.NativeAdPlace
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.drawable.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import databinding.ShimmerMediumCtaTopBinding

class ShimmerMediumCtaTop : BaseShimmerNative {
    /**
     * The default lazy mode is synchronized, so the inflate-and-lookup work happens once per
     * instance.
     */
    private val binding: ShimmerMediumCtaTopBinding by lazy { createBinding(this) }

    /**
     * Each constructor runs the same pair of steps, so the view is fully inflated and coloured
     * however it is created.
     */
    constructor(context: Context) : super(context) {
        // Reading binding here triggers the lazy initializer during construction. Otherwise the
        // view would hold no children until bind was first called.
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_shimmer_banner_native_ads))
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_shimmer_banner_native_ads))
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_shimmer_banner_native_ads))
    }

    /**
     * The views are passed in the order icon, cta, primary, body, media card. None of them can be
     * null, because a missing child makes createBinding throw.
     */
    override fun bind(nativeAdPlace: NativeAdPlace) {
        applyNativeAdPlace(
            nativeAdPlace, binding.icon, binding.cta, binding.primary, binding.body, binding.mediaView
        )
    }

    companion object {
        // Inflates the layout into the view itself and looks up every required child.
        fun createBinding(shimmer: ShimmerMediumCtaTop): ShimmerMediumCtaTopBinding {
            // The view itself is passed as root with attachToRoot at its default of true, so the
            // inflated children are attached directly to it.
            LayoutInflater.from(shimmer.context).inflate(R.layout.layout_shimmer_medium_cta_top, shimmer)
            // id keeps the ID of the latest lookup, so a failure names the first missing child.
            // For example, if cta is missing after body is found, the message names cta.
            var id = R.id.body
            val body = ViewBindings.findChildViewById<MaterialTextView>(shimmer, id)
            if (body != null) {
                id = R.id.cta
                val cta = ViewBindings.findChildViewById<MaterialButton>(shimmer, id)
                if (cta != null) {
                    id = R.id.cv_media_view
                    val mediaView = ViewBindings.findChildViewById<MaterialCardView>(shimmer, id)
                    if (mediaView != null) {
                        id = R.id.icon
                        val icon = ViewBindings.findChildViewById<ShapeableImageView>(shimmer, id)
                        if (icon != null) {
                            id = R.id.primary
                            val primary = ViewBindings.findChildViewById<MaterialTextView>(shimmer, id)
                            if (primary != null) {
                                return ShimmerMediumCtaTopBinding(shimmer, body, cta, mediaView, icon, primary)
                            }
                        }
                    }
                }
            }
            // Only a null result in the nested checks body, cta, cv_media_view, icon, primary
            // leads to this line.
            val resourceName = shimmer.resources.getResourceName(id)
            // A missing required child makes construction throw, so there is never a binding with
            // an unset view.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
