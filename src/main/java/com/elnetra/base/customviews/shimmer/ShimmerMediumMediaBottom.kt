/*
 * A BaseShimmerNative subclass that inflates layout_shimmer_medium_media_bottom into itself at
 * construction and sets its card background to color_bg_shimmer_banner_native_ads. createBinding
 * finds five required children and returns them as a ShimmerMediumMediaBottomBinding, which a lazy
 * property keeps. On bind, the children and the NativeAdPlace go to the inherited
 * applyNativeAdPlace.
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
import databinding.ShimmerMediumMediaBottomBinding

class ShimmerMediumMediaBottom : BaseShimmerNative {
    /**
     * Synchronized lazy initialization ensures createBinding runs at most once for each instance.
     */
    private val binding: ShimmerMediumMediaBottomBinding by lazy { createBinding(this) }

    /**
     * The three constructors repeat the same body, so inflation and the background colour are
     * applied on every creation path.
     */
    constructor(context: Context) : super(context) {
        // This bare read forces the lazy initializer, so inflation happens during construction and
        // not on the first call to bind.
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
     * The views are passed as icon, cta, primary, body, media card. All of them are guaranteed
     * non-null by createBinding.
     */
    override fun bind(nativeAdPlace: NativeAdPlace) {
        applyNativeAdPlace(
            nativeAdPlace, binding.icon, binding.cta, binding.primary, binding.body, binding.mediaView
        )
    }

    companion object {
        // Inflates the layout into the view itself and looks up every required child.
        fun createBinding(shimmer: ShimmerMediumMediaBottom): ShimmerMediumMediaBottomBinding {
            // Passing this view as root leaves attachToRoot at its default of true, so the
            // inflated content is added directly to the view.
            LayoutInflater.from(shimmer.context).inflate(R.layout.layout_shimmer_medium_media_bottom, shimmer)
            // id is reassigned before every lookup and so names the first child that is missing.
            // For example, a layout lacking primary reaches the throw with id set to primary,
            // after the other four were found.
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
                                return ShimmerMediumMediaBottomBinding(shimmer, body, cta, mediaView, icon, primary)
                            }
                        }
                    }
                }
            }
            // This line is reached only when one of the lookups, done in the order body, cta,
            // cv_media_view, icon, primary, returns null.
            val resourceName = shimmer.resources.getResourceName(id)
            // Construction fails outright if the layout lacks a required child, rather than
            // producing a partial binding.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
