/*
 * A Runnable that fills one star view, partially with partialRating when its index equals the
 * rating and fully otherwise. When the index also equals partialRating, it starts the scale-up
 * animation and then the scale-down animation, both loaded from the bar's context.
 */
package app.ratingbar

import android.view.animation.AnimationUtils
import com.elnetra.featuremain.R.anim as AnimRes
import com.elnetra.base.customviews.rating.ratingBar.CustomRatingBar
import com.elnetra.base.customviews.rating.ratingBar.PartialView

class RatingUpdater(
    private val starIndex: Int,
    private val rating: Double,
    private val partialView: PartialView,
    val partialRating: Float,
    val ratingBar: CustomRatingBar
) : Runnable {
    override fun run() {
        // The comparison is exact: star 3 against a rating of 3.0 is filled partially, while
        // against 3.5 it is filled fully.
        if (starIndex.toDouble() == rating) {
            partialView.setPartialFilled(partialRating)
        } else {
            partialView.setFilled()
        }
        if (starIndex.toFloat() == partialRating) {
            val scaleUp = AnimationUtils.loadAnimation(
                ratingBar.context, AnimRes.rate_scale_up
            )
            val scaleDown = AnimationUtils.loadAnimation(
                ratingBar.context, AnimRes.rate_scale_down
            )
            partialView.startAnimation(scaleUp)
            partialView.startAnimation(scaleDown)
        }
    }
}
