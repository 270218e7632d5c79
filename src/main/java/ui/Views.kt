package ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.google.android.material.shape.ShapeAppearanceModel

fun View.gone() {
    visibility = View.GONE
}

/** Shows the view with its shimmer; [onChange] hears that the shimmer runs. */
fun View.startShimmer(onChange: (Boolean) -> Unit = {}) {
    visibility = View.VISIBLE
    onChange(true)
}

/** Shows the view, which starts its animation if it has one. */
fun View.start() {
    visibility = View.VISIBLE
}

/** Sets the margins and size that are given (px); null leaves the current one. */
fun ViewGroup.MarginLayoutParams.applyLayoutParams(start: Int?, top: Int?, end: Int?, bottom: Int?, width: Int?, height: Int?) {
    start?.let { marginStart = it }
    top?.let { topMargin = it }
    end?.let { marginEnd = it }
    bottom?.let { bottomMargin = it }
    width?.let { this.width = it }
    height?.let { this.height = it }
}

/**
 * The shape of an ad's card: [cornerSize] on every corner, or [topCorners] and [bottomCorners] on
 * the top and bottom ones (px). The stroke is the drawable's, not the shape's.
 */
@Suppress("UNUSED_PARAMETER")
fun Context.createShapeAppearance(topCorners: Int?, bottomCorners: Int?, cornerSize: Int?, strokeWidth: Int?, strokeColor: Int?): ShapeAppearanceModel {
    val builder = ShapeAppearanceModel.builder().setAllCornerSizes((cornerSize ?: 0).toFloat())
    topCorners?.let { builder.setTopLeftCornerSize(it.toFloat()).setTopRightCornerSize(it.toFloat()) }
    bottomCorners?.let { builder.setBottomLeftCornerSize(it.toFloat()).setBottomRightCornerSize(it.toFloat()) }
    return builder.build()
}
