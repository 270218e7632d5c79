/*
 * Placeholder card for the anchored banner. It inflates its layout while being constructed, checks
 * that three child views exist, and starts with a default background color. bind styles only the
 * card itself, through its background color, elevation and radius, and never calls
 * applyNativeAdPlace. So the child views keep the styling from their layout.
 */
package com.elnetra.base.customviews.shimmer

import databinding.ShimmerBannerAnchoredBinding
import adplace.NativeAdPlace
import res.R
import android.content.Context
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

class ShimmerBannerAnchored : BaseShimmerNative {

  constructor(context: Context) : super(context){
    // Reading binding forces the lazy inflation now. This works because the delegate is created by
    // the property initializer, which runs before any secondary constructor body.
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

  override fun bind(nativeAdPlace: NativeAdPlace) {
    // A non-null backgroundColor replaces the default color that the constructors set.
    nativeAdPlace.backgroundColor?.let { this.setCardBackgroundColor(ColorStateList.valueOf(it)) }
    nativeAdPlace.cardElevation?.let { setCardElevation(it.toFloat()) }
    nativeAdPlace.radius?.let { setRadius(it.toFloat()) }
  }

  private val binding by lazy { createBinding(this) }


  companion object {
    // Inflates the layout into the card and looks up its required child views.
    fun createBinding(shimmer: ShimmerBannerAnchored): ShimmerBannerAnchoredBinding {
      // The root is given, so the inflated children are attached directly to this card.
      LayoutInflater.from(shimmer.context).inflate(R.layout.layout_shimmer_banner_anchored, shimmer)
      // id always holds the view being checked, so the exception below names the first missing
      // one.
      var id = R.id.view_body
      val viewBody = ViewBindings.findChildViewById<View>(shimmer, id)
      if (viewBody != null) {
        id = R.id.view_icon
        val viewIcon = ViewBindings.findChildViewById<View>(shimmer, id)
        if (viewIcon != null) {
          id = R.id.view_primary
          val viewPrimary = ViewBindings.findChildViewById<View>(shimmer, id)
          if (viewPrimary != null) {
            return ShimmerBannerAnchoredBinding(shimmer, viewBody, viewIcon, viewPrimary)
          }
        }
      }
      val resourceName = shimmer.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
  }

}
