/*
 * Builds a placeholder ad card whose layout includes a media frame, then fills its views from an
 * ad placement. Every constructor reads the lazy binding at once, so the layout is inflated during
 * construction, before the background colour is set and before bind can run. bind passes the icon,
 * CTA, headline, body and media frame to the inherited applyNativeAdPlace. The companion function
 * returns that same binding to code outside the class.
 */
package com.elnetra.base.customviews.shimmer

import databinding.ShimmerMediumMediaTopBinding
import androidx.viewbinding.ViewBindings
import adplace.NativeAdPlace
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.drawable.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

class ShimmerMediumMediaTop : BaseShimmerNative {

    // Inflates the layout into this card and binds its required child views.
    private val bindingLazy = lazy {
        // Passing this as the root attaches the inflated children directly to this card, so the
        // lookups below search its own subtree.
        LayoutInflater.from(context).inflate(R.layout.layout_shimmer_medium_media_top, this)
        // id always holds the last ID looked up, so the error names the first view that was not
        // found. For example, if cta is missing, id still equals R.id.cta when the throw runs.
        var id = R.id.body
        val body = ViewBindings.findChildViewById<MaterialTextView>(this, id)
        if (body != null) {
            id = R.id.cta
            val cta = ViewBindings.findChildViewById<MaterialButton>(this, id)
            if (cta != null) {
                id = R.id.cv_media_view
                val cvMediaView = ViewBindings.findChildViewById<MaterialCardView>(this, id)
                if (cvMediaView != null) {
                    id = R.id.icon
                    val icon = ViewBindings.findChildViewById<ShapeableImageView>(this, id)
                    if (icon != null) {
                        id = R.id.primary
                        val primary = ViewBindings.findChildViewById<MaterialTextView>(this, id)
                        if (primary != null) {
                            return@lazy ShimmerMediumMediaTopBinding(this, body, cta, cvMediaView, icon, primary)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }
    /**
     * Every read returns the one instance built by the lazy block, because that block runs only
     * once.
     */
    private val binding get() = bindingLazy.value

    constructor(context: Context) : super(context) {
        // Reading the binding here forces inflation before the colour below is applied.
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerMediumMediaTop.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    /**
     * The primary text view fills the headline slot, and the card view is passed as the media
     * view.
     */
    override fun bind(nativeAdPlace: NativeAdPlace) {
        applyNativeAdPlace(
            adPlace = nativeAdPlace,
            icon = binding.icon,
            cta = binding.cta,
            headline = binding.primary,
            body = binding.body,
            mediaView = binding.cvMediaView,
        )
    }

    /**
     * Does the same steps as the one-argument constructor, and forwards the attributes to the
     * superclass.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerMediumMediaTop.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding
        setCardBackgroundColor(ContextCompat.getColor(this@ShimmerMediumMediaTop.context, R.color.color_bg_shimmer_banner_native_ads))
    }

    companion object {
        /** The card's binding; every constructor has inflated its layout already. */
        fun createBinding(shimmer: ShimmerMediumMediaTop) = shimmer.binding
    }
}
