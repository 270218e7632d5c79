/*
 * Builds a compact placeholder ad card with the icon on the left and a separate content column,
 * filled from an ad placement. Each constructor forces the lazy binding, which inflates and binds
 * five views, then sets the background colour. bind first passes the shared views to the inherited
 * applyNativeAdPlace without a media view, then changes the content column's margins using the
 * placement's contentMargin. The companion function returns the binding.
 */
package com.elnetra.base.customviews.shimmer

import databinding.ShimmerSmallIconLeftBinding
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

class ShimmerSmallIconLeft : BaseShimmerNative {

    // Inflates the layout into this card and binds its required child views.
    private val bindingLazy = lazy {
        // this serves as the root, so the children, including layout_content, attach directly
        // under the card.
        LayoutInflater.from(context).inflate(R.layout.layout_shimmer_small_icon_left, this)
        // Five lookups run, ending with layout_content and then primary. id always names the
        // current one, so for example a missing layout_content produces an error for
        // R.id.layout_content.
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
                            return@lazy ShimmerSmallIconLeftBinding(this, body, cta, icon, layoutContent, primary)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
    /**
     * The same binding is reused on every read, so bind and the companion see the views inflated
     * in the constructor.
     */
    private val binding get() = bindingLazy.value

    constructor(context: Context) : super(context) {
        // Forces inflation before styling, so bind never finds an empty card.
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmallIconLeft.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    /**
     * The shared fields are applied first, and the content column's margins are adjusted after
     * them.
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
        // Only the second argument of applyLayoutParams is given, taken from contentMargin, and
        // the other five are null. The cast throws if layout_content's params are not
        // MarginLayoutParams.
        binding.layoutContent.run {
            (layoutParams as ViewGroup.MarginLayoutParams).applyLayoutParams(null, nativeAdPlace.contentMargin, null, null, null, null)
        }
    }

    /**
     * Like the one-argument constructor, it binds first and then applies the colour.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmallIconLeft.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerSmallIconLeft.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    companion object {
        /** The card's binding; every constructor has inflated its layout already. */
        fun createBinding(shimmer: ShimmerSmallIconLeft) = shimmer.binding
    }
}
