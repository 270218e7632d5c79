/*
 * A BaseShimmerNative subclass that fills itself with layout_shimmer_medium_cta_right at
 * construction and colours its card background with color_bg_shimmer_banner_native_ads.
 * createBinding resolves the body, cta, media card, icon and primary children into a
 * ShimmerMediumCtaRightBinding, which the lazy property caches. bind later forwards those children
 * and the given NativeAdPlace to the inherited applyNativeAdPlace.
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
import databinding.ShimmerMediumCtaRightBinding

class ShimmerMediumCtaRight : BaseShimmerNative {
    /**
     * lazy uses synchronized initialization by default, so the layout is inflated and searched
     * only once for each instance.
     */
    private val binding: ShimmerMediumCtaRightBinding by lazy { createBinding(this) }

    /**
     * Every constructor touches binding before setting the colour. This makes inflation happen at
     * construction no matter which constructor runs.
     */
    constructor(context: Context) : super(context) {
        // A bare read of the property is enough to trigger the lazy initializer. Without it the
        // view would stay empty until bind first runs.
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
     * The argument order is icon, cta, primary, body, media card. All five are non-null, because
     * createBinding throws if any is absent.
     */
    override fun bind(nativeAdPlace: NativeAdPlace) {
        applyNativeAdPlace(
            nativeAdPlace, binding.icon, binding.cta, binding.primary, binding.body, binding.mediaView
        )
    }

    companion object {
        // Inflates the layout into the view itself and looks up every required child.
        fun createBinding(shimmer: ShimmerMediumCtaRight): ShimmerMediumCtaRightBinding {
            // Giving the view as root with attachToRoot left at its default of true adds the
            // inflated children directly to this view.
            LayoutInflater.from(shimmer.context).inflate(R.layout.layout_shimmer_medium_cta_right, shimmer)
            // id is updated before each lookup, so after a miss it still holds the ID that failed.
            // For example, if icon is missing, the message names icon and primary is never
            // searched.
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
                                return ShimmerMediumCtaRightBinding(shimmer, body, cta, mediaView, icon, primary)
                            }
                        }
                    }
                }
            }
            // Only a null lookup in the chain body, cta, cv_media_view, icon, primary leads here.
            val resourceName = shimmer.resources.getResourceName(id)
            // A layout without a required child makes construction throw instead of producing a
            // half-bound view.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
