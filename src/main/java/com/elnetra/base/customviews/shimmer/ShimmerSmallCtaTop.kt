/*
 * Builds a compact placeholder ad card whose layout places the CTA at the top, bound from an ad
 * placement. Construction inflates the layout through the lazy binding and only then sets the
 * background colour. bind passes the icon, CTA, headline and body to the inherited
 * applyNativeAdPlace with no media view. The companion function gives callers the same cached
 * binding.
 */
package com.elnetra.base.customviews.shimmer

import databinding.ShimmerSmallCtaTopBinding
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

class ShimmerSmallCtaTop : BaseShimmerNative {

    // Inflates the layout into this card and binds its required child views.
    private val bindingLazy = lazy {
        // Inflating with this as the root adds the children to the card itself, so ViewBindings
        // can then search the card.
        LayoutInflater.from(context).inflate(R.layout.layout_shimmer_small_cta_top, this)
        // id moves from body to cta, icon and primary in turn. The throw reports whichever one it
        // held when a lookup came back null.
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
                        return@lazy ShimmerSmallCtaTopBinding(this, body, cta, icon, primary)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
    /**
     * The lazy block runs only once, so repeated reads cost no new inflation.
     */
    private val binding get() = bindingLazy.value

    constructor(context: Context) : super(context) {
        // Reading the binding here makes sure the layout exists before the card is styled.
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmallCtaTop.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    /**
     * The primary text view is the headline, and mediaView is null because this layout has none.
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
     * Same binding-then-colour order as the other constructors.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmallCtaTop.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmallCtaTop.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    companion object {
        /** The card's binding; every constructor has inflated its layout already. */
        fun createBinding(shimmer: ShimmerSmallCtaTop) = shimmer.binding
    }
}
