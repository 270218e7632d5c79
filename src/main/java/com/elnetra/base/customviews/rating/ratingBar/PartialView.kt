package com.elnetra.base.customviews.rating.ratingBar

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.elnetra.featuremain.R

/** One star of [CustomRatingBar]: the empty star, and over it the full one clipped to its share. */
class PartialView(context: Context, starIndex: Int) : FrameLayout(context) {
    private val filled = ClipDrawable(ContextCompat.getDrawable(context, R.drawable.ic_star_rate_full), Gravity.START, ClipDrawable.HORIZONTAL)

    init {
        tag = starIndex
        addView(ImageView(context).apply { setImageResource(R.drawable.ic_star_rate_empty) })
        addView(ImageView(context).apply { setImageDrawable(filled) })
    }

    /** Fills the part of the star that [rating] passes over its whole stars (all of it for a whole rating). */
    fun setPartialFilled(rating: Float) {
        val part = rating % 1
        filled.level = if (part == 0f) FULL else (part * FULL).toInt()
    }

    fun setFilled() {
        filled.level = FULL
    }

    fun setEmpty() {
        filled.level = 0
    }

    private companion object {
        const val FULL = 10_000
    }
}
