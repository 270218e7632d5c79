/*
 * A BaseShimmerNative subclass that inflates layout_shimmer_medium_cta_right_top into itself
 * during construction and sets the card background to color_bg_shimmer_banner_native_ads.
 * createBinding locates five required children and wraps them in a
 * ShimmerMediumCtaRightTopBinding. The lazy property holds that binding, and bind passes its views
 * along with a NativeAdPlace to the inherited applyNativeAdPlace.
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
import databinding.ShimmerMediumCtaRightTopBinding

class ShimmerMediumCtaRightTop : BaseShimmerNative {
    /**
     * With the default synchronized lazy mode, createBinding runs only once per instance, on the
     * first access.
     */
    private val binding: ShimmerMediumCtaRightTopBinding by lazy { createBinding(this) }

    /**
     * The three constructors share one body, so inflation and colouring happen whichever
     * constructor creates the view.
     */
    constructor(context: Context) : super(context) {
        // Accessing the property forces the lazy initializer here, so the children exist as soon
        // as construction ends rather than only after the first bind.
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
     * The views are passed as icon, cta, primary, body, media card. The binding guarantees each
     * one is present.
     */
    override fun bind(nativeAdPlace: NativeAdPlace) {
        applyNativeAdPlace(
            nativeAdPlace, binding.icon, binding.cta, binding.primary, binding.body, binding.mediaView
        )
    }

    companion object {
        // Inflates the layout into the view itself and looks up every required child.
        fun createBinding(shimmer: ShimmerMediumCtaRightTop): ShimmerMediumCtaRightTopBinding {
            // Because this view is passed as root, attachToRoot defaults to true and the layout's
            // children become direct content of the view.
            LayoutInflater.from(shimmer.context).inflate(R.layout.layout_shimmer_medium_cta_right_top, shimmer)
            // id tracks the most recent lookup, so the exception reports the first child that
            // could not be found. For instance, if body is missing, the message names body and no
            // other lookup runs.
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
                                return ShimmerMediumCtaRightTopBinding(shimmer, body, cta, mediaView, icon, primary)
                            }
                        }
                    }
                }
            }
            // Execution reaches this line only after a null result from one of the lookups, tried
            // in the order body, cta, cv_media_view, icon, primary.
            val resourceName = shimmer.resources.getResourceName(id)
            // A missing child aborts construction with a NullPointerException instead of leaving a
            // field unset.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
