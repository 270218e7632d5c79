/*
 * A BaseShimmerNative subclass that inflates layout_shimmer_medium_media_right into itself when
 * constructed and gives its card the color_bg_shimmer_banner_native_ads background. createBinding
 * resolves four children: body, cta, media card and primary. No icon is looked up, so bind sends
 * null for the icon slot when it forwards the NativeAdPlace and the views to the inherited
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
import com.google.android.material.textview.MaterialTextView
import databinding.ShimmerMediumMediaRightBinding

class ShimmerMediumMediaRight : BaseShimmerNative {
    /**
     * The default synchronized lazy mode means createBinding runs only once per instance.
     */
    private val binding: ShimmerMediumMediaRightBinding by lazy { createBinding(this) }

    /**
     * Each constructor performs the same two steps, so inflation and colouring occur whichever
     * constructor is used.
     */
    constructor(context: Context) : super(context) {
        // Touching binding here runs the lazy initializer during construction rather than
        // deferring inflation to the first bind.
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
     * The icon argument is null because this binding holds no icon. The other four views are
     * always present once the binding exists.
     */
    override fun bind(nativeAdPlace: NativeAdPlace) {
        applyNativeAdPlace(
            nativeAdPlace, null, binding.cta, binding.primary, binding.body, binding.mediaView
        )
    }

    companion object {
        // Inflates the layout into the view itself and looks up every required child.
        fun createBinding(shimmer: ShimmerMediumMediaRight): ShimmerMediumMediaRightBinding {
            // This view is passed as root with attachToRoot at its default of true, so the
            // layout's children are attached directly to it.
            LayoutInflater.from(shimmer.context).inflate(R.layout.layout_shimmer_medium_media_right, shimmer)
            // id always holds the ID of the latest lookup, so a failure names the first missing
            // child. For example, if cta is missing, the message names cta and the later lookups
            // never run.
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
                            return ShimmerMediumMediaRightBinding(shimmer, body, cta, mediaView, primary)
                        }
                    }
                }
            }
            // This line is reached only after a null lookup in the sequence body, cta,
            // cv_media_view, primary.
            val resourceName = shimmer.resources.getResourceName(id)
            // An incomplete layout makes construction throw instead of leaving any binding field
            // unset.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }
}
