/*
 * Builds a compact placeholder ad card whose layout places the CTA on the right, and fills it from
 * an ad placement. Each constructor forces the lazy binding, which inflates the layout into the
 * card, before setting the background colour. bind then hands the icon, CTA, headline and body,
 * with no media view, to the inherited applyNativeAdPlace, and the companion function returns the
 * binding.
 */
package com.elnetra.base.customviews.shimmer

import databinding.ShimmerSmallCtaRightBinding
import androidx.viewbinding.ViewBindings
import adplace.NativeAdPlace
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.drawable.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class ShimmerSmallCtaRight : BaseShimmerNative {

    // Inflates the layout into this card and binds its required child views.
    private val bindingLazy = lazy {
        // this is both the parent and the attach target, so no separate root view is kept apart
        // from the card.
        LayoutInflater.from(context).inflate(R.layout.layout_shimmer_small_cta_right, this)
        // id tracks the current lookup target. If icon were absent, for instance, the message
        // would be built from R.id.icon, the first view that failed.
        var id = R.id.body
        val body = ViewBindings.findChildViewById<MaterialTextView>(this, id)
        if (body != null) {
            id = R.id.cta
            val cta = ViewBindings.findChildViewById<MaterialButton>(this, id)
            if (cta != null) {
                id = R.id.icon
                val icon = ViewBindings.findChildViewById<ShapeableImageView>(this, id)
                if (icon != null) {
                    id = R.id.primary
                    val primary = ViewBindings.findChildViewById<MaterialTextView>(this, id)
                    if (primary != null) {
                        return@lazy ShimmerSmallCtaRightBinding(this, body, cta, icon, primary)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
    /**
     * The binding is the single cached result of bindingLazy.
     */
    private val binding get() = bindingLazy.value

    constructor(context: Context) : super(context) {
        // Inflation has to precede the colour call and any later bind, so the binding is read
        // first.
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmallCtaRight.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    /**
     * No media frame exists in this layout, so mediaView stays null.
     */
    override fun bind(nativeAdPlace: NativeAdPlace) {
        applyNativeAdPlace(
            adPlace = nativeAdPlace,
            icon = binding.icon,
            cta = binding.cta,
            headline = binding.primary,
            body = binding.body,
            mediaView = null,
        )
    }

    /**
     * Matches the other constructors: force the binding, then set the colour.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmallCtaRight.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmallCtaRight.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    companion object {
        /** The card's binding; every constructor has inflated its layout already. */
        fun createBinding(shimmer: ShimmerSmallCtaRight) = shimmer.binding
    }
}
