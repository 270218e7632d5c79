/*
 * Builds a compact placeholder ad card with the icon on the right and a separate content column,
 * filled from an ad placement. Constructing it inflates the layout through the lazy binding, binds
 * five child views, and then sets the background colour. bind hands the icon, CTA, headline and
 * body to the inherited applyNativeAdPlace with no media view, then adjusts the content column's
 * margins from contentMargin. The companion function exposes the binding.
 */
package com.elnetra.base.customviews.shimmer

import databinding.ShimmerSmallIconRightBinding
import androidx.viewbinding.ViewBindings
import adplace.NativeAdPlace
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ui.applyLayoutParams
import app.drawable.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class ShimmerSmallIconRight : BaseShimmerNative {

    // Inflates the layout into this card and binds its required child views.
    private val bindingLazy = lazy {
        // Inflating into this places layout_content and the other children directly inside the
        // card.
        LayoutInflater.from(context).inflate(R.layout.layout_shimmer_small_icon_right, this)
        // The lookup order is body, cta, icon, layout_content, primary. id is reassigned before
        // each lookup, so the thrown message names the first view that is missing.
        var id = R.id.body
        val body = ViewBindings.findChildViewById<MaterialTextView>(this, id)
        if (body != null) {
            id = R.id.cta
            val cta = ViewBindings.findChildViewById<MaterialButton>(this, id)
            if (cta != null) {
                id = R.id.icon
                val icon = ViewBindings.findChildViewById<ShapeableImageView>(this, id)
                if (icon != null) {
                    id = R.id.layout_content
                    val layoutContent = ViewBindings.findChildViewById<LinearLayoutCompat>(this, id)
                    if (layoutContent != null) {
                        id = R.id.primary
                        val primary = ViewBindings.findChildViewById<MaterialTextView>(this, id)
                        if (primary != null) {
                            return@lazy ShimmerSmallIconRightBinding(this, body, cta, icon, layoutContent, primary)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
    /**
     * Every read returns the one binding that the lazy block built.
     */
    private val binding get() = bindingLazy.value

    constructor(context: Context) : super(context) {
        // Reading the binding triggers inflation, which has to happen before the colour call and
        // before bind.
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmallIconRight.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    /**
     * The common views are filled first, and the content column's margins follow afterwards.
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
        // contentMargin goes in as the second argument of applyLayoutParams, and every other
        // argument is null. The cast requires layout_content to carry MarginLayoutParams;
        // otherwise it throws.
        binding.layoutContent.run {
            (layoutParams as ViewGroup.MarginLayoutParams).applyLayoutParams(null, nativeAdPlace.contentMargin, null, null, null, null)
        }
    }

    /**
     * Same order as the other constructors: binding, then background colour.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmallIconRight.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmallIconRight.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    companion object {
        /** The card's binding; every constructor has inflated its layout already. */
        fun createBinding(shimmer: ShimmerSmallIconRight) = shimmer.binding
    }
}
