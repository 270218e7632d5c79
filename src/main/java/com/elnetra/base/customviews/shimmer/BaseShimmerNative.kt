/*
 * Base card for placeholder ad layouts. Each subclass inflates its own children and implements
 * bind, and it may route bind through applyNativeAdPlace. That method copies the optional sizing
 * and styling fields of a NativeAdPlace onto the card and onto whichever child views are passed
 * in. A field is applied only when it is non-null, and a view is touched only when it is non-null.
 * So a null field or a null view leaves the current value as it was.
 */
package com.elnetra.base.customviews.shimmer

import adplace.NativeAdPlace
import ui.applyLayoutParams
import ui.createShapeAppearance
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.textview.MaterialTextView

abstract class BaseShimmerNative : MaterialCardView {

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  abstract fun bind(nativeAdPlace: NativeAdPlace)

  /**
   * Applies the sizes, corners and text sizes of [nativeAdPlace] to this card and the given views.
   */
  fun applyNativeAdPlace(
    adPlace: NativeAdPlace,
    icon: ShapeableImageView?,
    cta: MaterialButton?,
    headline: MaterialTextView?,
    body: MaterialTextView?,
    mediaView: MaterialCardView?
  ){
    val nativeAdPlace = adPlace
    val primary = headline
    val parent = mediaView
    nativeAdPlace.cardElevation?.let { setCardElevation(it.toFloat()) }
    nativeAdPlace.radius?.let { setRadius(it.toFloat()) }
    icon?.let {v->
      nativeAdPlace.iconSize?.let {
        // The icon is made square from this one value, truncated to whole pixels. Its layout
        // params must be MarginLayoutParams, or the cast throws.
        val size = it.toInt()
        (v.layoutParams as ViewGroup.MarginLayoutParams).also { p ->
          p.width = size
          p.height = size
        }
      }
      nativeAdPlace.iconCornerSize?.let {
        val size = it.toInt()
        // Any fraction in the corner size is dropped before use, so 8.7 becomes 8f on all four
        // corners.
        v.shapeAppearanceModel = v.shapeAppearanceModel.toBuilder()
          .setAllCornerSizes(size.toFloat())
          .build()
      }
    }
    parent?.let {src->
      val params = (src.layoutParams as ViewGroup.MarginLayoutParams)
      params.applyLayoutParams(nativeAdPlace.marginStart, nativeAdPlace.marginTop,
        nativeAdPlace.marginEnd, nativeAdPlace.marginBottom,
        nativeAdPlace.width, nativeAdPlace.height
      )
      val shapeConfig = context.createShapeAppearance(nativeAdPlace.shapeTopCorners, nativeAdPlace.shapeBottomCorners, nativeAdPlace.shapeCornerSize,
        nativeAdPlace.strokeWidth, nativeAdPlace.strokeColor
      )
      val newBackground = MaterialShapeDrawable(shapeConfig)
      src.background = newBackground

    }
    cta?.let {v->
      nativeAdPlace.ctaMinHeight?.let(v::setMinHeight)
      nativeAdPlace.ctaTextSize?.let {
        // Text sizes here and below are raw pixels, not sp, so a value of 14 gives 14 px whatever
        // the user's font scale is.
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat())
      }
      nativeAdPlace.ctaCornerRadius?.let(v::setCornerRadius)
    }
    primary?.let {v->
      nativeAdPlace.titleTextSize?.let{ size ->
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
      }
    }
    body?.let {v->
      nativeAdPlace.bodyTextSize?.let{ size ->
        v.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
      }
    }

  }
}
