/*
 * Placeholder card for the variant with the call-to-action at the top. The layout is inflated
 * inside every constructor, five named child views must be found, and the card then takes the
 * shared shimmer background color. bind routes the icon, button, headline and body through
 * applyNativeAdPlace and passes null for the media view. So the place's sizing reaches everything
 * except the media area.
 */
package com.elnetra.base.customviews.shimmer

import databinding.ShimmerFullCtaTopBinding
import adplace.NativeAdPlace
import res.R
import android.content.Context
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.elnetra.base.customviews.ImageAutoScale

class ShimmerFullCtaTop : BaseShimmerNative {

  constructor(context: Context) : super(context){
    // Referencing binding inflates the layout once, right here. Later accesses return the same
    // cached instance from the lazy delegate.
    binding
    this.setCardBackgroundColor(
      ContextCompat.getColor(this.context, R.color.color_bg_shimmer_banner_native_ads)
    )
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
    binding
    this.setCardBackgroundColor(
      ContextCompat.getColor(this.context, R.color.color_bg_shimmer_banner_native_ads)
    )
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
    binding
    this.setCardBackgroundColor(
      ContextCompat.getColor(this.context, R.color.color_bg_shimmer_banner_native_ads)
    )
  }

  private val binding by lazy { createBinding(this) }

  override fun bind(nativeAdPlace: NativeAdPlace) {
    applyNativeAdPlace(nativeAdPlace, binding.icon, binding.cta, binding.primary, binding.body, null)
  }

  companion object {
    // Inflates the layout into the card and looks up its required child views.
    fun createBinding(shimmer: ShimmerFullCtaTop): ShimmerFullCtaTopBinding {
      LayoutInflater.from(shimmer.context).inflate(R.layout.layout_shimmer_full_cta_top, shimmer)
      var id = R.id.body
      val body = ViewBindings.findChildViewById<MaterialTextView>(shimmer, id)
      if (body != null) {
        id = R.id.cta
        val cta = ViewBindings.findChildViewById<MaterialButton>(shimmer, id)
        if (cta != null) {
          id = R.id.icon
          val icon = ViewBindings.findChildViewById<ShapeableImageView>(shimmer, id)
          if (icon != null) {
            id = R.id.media_view
            // The media view is checked for presence but dropped, so nothing in bind can reach it.
            if (ViewBindings.findChildViewById<ImageAutoScale>(shimmer, id) != null) {
              id = R.id.primary
              val primary = ViewBindings.findChildViewById<MaterialTextView>(shimmer, id)
              if (primary != null) {
                return ShimmerFullCtaTopBinding(shimmer, body, cta, icon, primary)
              }
            }
          }
        }
      }
      // Any missing child ends here. Because id was updated before each lookup, the message names
      // exactly the view that was not found.
      val resourceName = shimmer.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
  }

}
