/*
 * A BaseShimmerNative subclass that inflates layout_shimmer_medium_media_left into itself during
 * construction and sets its card background to color_bg_shimmer_banner_native_ads. Unlike the
 * variants with an icon, createBinding here looks up only four children. bind passes null in the
 * icon position of the inherited applyNativeAdPlace, along with the NativeAdPlace and the cached
 * views.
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
import com.google.android.material.textview.MaterialTextView
import databinding.ShimmerMediumMediaLeftBinding

class ShimmerMediumMediaLeft : BaseShimmerNative {
    /**
     * The lazy delegate is synchronized by default, so the layout is inflated once per instance.
     */
    private val binding: ShimmerMediumMediaLeftBinding by lazy { createBinding(this) }

    /**
     * The three constructors repeat the same steps, so inflation and the colour are applied on
     * every creation path.
     */
    constructor(context: Context) : super(context) {
        // Reading the property forces the lazy initializer, so the children exist as soon as
        // construction completes.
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
     * This layout's binding has no icon view, so null fills the icon argument and only cta,
     * primary, body and the media card are supplied.
     */
    override fun bind(nativeAdPlace: NativeAdPlace) {
        applyNativeAdPlace(
            nativeAdPlace, null, binding.cta, binding.primary, binding.body, binding.mediaView
        )
    }

    companion object {
        // Inflates the layout into the view itself and looks up every required child.
        fun createBinding(shimmer: ShimmerMediumMediaLeft): ShimmerMediumMediaLeftBinding {
            // With this view as root and attachToRoot at its default of true, the inflated
            // children are added directly to the view.
            LayoutInflater.from(shimmer.context).inflate(R.layout.layout_shimmer_medium_media_left, shimmer)
            // id holds the last ID looked up, so the exception names the first missing child. For
            // example, if cv_media_view is absent, the message reports it and primary is not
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
                        id = R.id.primary
                        val primary = ViewBindings.findChildViewById<MaterialTextView>(shimmer, id)
                        if (primary != null) {
                            return ShimmerMediumMediaLeftBinding(shimmer, body, cta, mediaView, primary)
                        }
                    }
                }
            }
            // Only a null result among the lookups, done in the order body, cta, cv_media_view,
            // primary, leads here.
            val resourceName = shimmer.resources.getResourceName(id)
            // A missing required child stops construction with an exception instead of yielding a
            // partial binding.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
