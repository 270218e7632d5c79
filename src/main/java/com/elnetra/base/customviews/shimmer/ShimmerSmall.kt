/*
 * Builds a compact placeholder ad card with an icon, a CTA, a headline and a body, but no media
 * view. The lazy binding is read in every constructor, so the layout is already inflated and bound
 * when the background colour is applied. Later, bind passes those four views to the inherited
 * applyNativeAdPlace, and the companion function exposes the same binding.
 */
package com.elnetra.base.customviews.shimmer

import databinding.ShimmerSmallBinding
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

class ShimmerSmall : BaseShimmerNative {

    // Inflates the layout into this card and binds its required child views.
    private val bindingLazy = lazy {
        // With this as the root, the inflated views become direct descendants of the card, and the
        // lookups below find them there.
        LayoutInflater.from(context).inflate(R.layout.layout_shimmer_small, this)
        // Lookups run in the order body, cta, icon, primary. Because id is updated before each
        // lookup, the exception reports the first missing view.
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
                        return@lazy ShimmerSmallBinding(this, body, cta, icon, primary)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
    /**
     * The lazy block runs once, so the layout is never inflated twice.
     */
    private val binding get() = bindingLazy.value

    constructor(context: Context) : super(context) {
        // This read triggers inflation, so the later calls see a populated card.
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmall.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    /**
     * mediaView is null because this layout binds no media frame.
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
     * Follows the same order as the one-argument constructor: bind first, then colour.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmall.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmall.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    companion object {
        /** The card's binding; every constructor has inflated its layout already. */
        fun createBinding(shimmer: ShimmerSmall) = shimmer.binding
    }
}
