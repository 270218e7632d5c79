/*
 * Turns a touch x position on one star view into a rating. The touch fraction across the view is
 * rounded to two decimals, snapped to the nearest step, and offset by the star number stored in
 * the view's tag. The formatter is created on the first call and kept in RatingFormatCache.
 */
package app.ratingbar

import com.elnetra.base.customviews.rating.ratingBar.PartialView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** The formatter that [RatingRounder] makes once. */
object RatingFormatCache {
    var formatter: DecimalFormat? = null
}

object RatingRounder {
    fun computeRatingFromTouch(view: PartialView, stepSize: Float, touchX: Float): Float {
        if (RatingFormatCache.formatter == null) {
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            symbols.decimalSeparator = '.'
            RatingFormatCache.formatter = DecimalFormat("#.##", symbols)
        }
        val formatter = RatingFormatCache.formatter
        val fraction = (touchX - view.left) / view.width.toFloat()
        val rating =
            formatter?.format(fraction)?.toFloat() ?: 0f
        val rounded = roundToNearestStep(
            rating,
            stepSize
        )
        // Example: tag 3, fraction 0.6 and step 0.5 give 1.2, rounded to 1, so 0.5, and 3 - (1 -
        // 0.5) = 2.5.
        return formatter!!.format(
            (view.tag as Int) - (1 - rounded)
        ).toFloat()
    }

    private fun roundToNearestStep(value: Float, step: Float): Float {
        val quotient = value / step
        if (quotient.isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
        return Math.round(quotient) * step
    }
}
