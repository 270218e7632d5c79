/*
 * A row of star views that turns a finger lift into a rating. The rating is clamped to 0..numStars
 * and exposed to callers, each star at or below the rounded-up rating is filled through a posted
 * RatingUpdater, and stars past it are emptied at once. Each new value reaches onRatingChange, and
 * the value is restored after a state save.
 */
package com.elnetra.base.customviews.rating.ratingBar

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import app.ratingbar.RatingRounder
import app.ratingbar.RatingUpdater
import kotlin.math.ceil

/** A row of [numStars] stars: a touch sets the rating, in steps of [stepSize]. */
class CustomRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var numStars = 5
    var stepSize = 1f
    var onRatingChange: ((Float) -> Unit)? = null

    var rating = 0f
        private set

    /**
     * The stars are built once at construction from the initial numStars of 5. Changing numStars
     * later moves the clamp limit, but not the number of stars.
     */
    private val stars = (1..numStars).map { PartialView(context, it) }

    init {
        orientation = HORIZONTAL
        stars.forEach { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Finds the star whose horizontal bounds contain the lift point. A lift that falls
            // outside every star is consumed and ignored.
            val star = stars.firstOrNull { event.x >= it.left && event.x < it.right } ?: return true
            setRating(RatingRounder.computeRatingFromTouch(star, stepSize, event.x))
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view, so the ACTION_UP arrives.
        return true
    }

    fun setRating(value: Float) {
        // For example, 3.4 is kept and rounds up to 4, so stars 1 to 4 get updaters and star 5 is
        // emptied. A value of -1 becomes 0 and empties every star.
        rating = value.coerceIn(0f, numStars.toFloat())
        val whole = ceil(rating.toDouble())
        stars.forEachIndexed { index, star ->
            val starIndex = index + 1
            // Filling is posted and runs later on the UI thread, but emptying happens immediately.
            if (starIndex <= whole) post(RatingUpdater(starIndex, whole, star, rating, this)) else star.setEmpty()
        }
        onRatingChange?.invoke(rating)
    }

    override fun onSaveInstanceState(): Parcelable = SavedState(super.onSaveInstanceState()).also { it.rating = rating }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a SavedState goes to the base class untouched, and the rating is not
        // changed.
        val saved = state as? SavedState ?: return super.onRestoreInstanceState(state)
        super.onRestoreInstanceState(saved.superState)
        setRating(saved.rating)
    }
}
