package com.elnetra.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A part of a screen that shimmers (shows faded) while its content loads. */
class ShimmerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun startShimmer() {
        alpha = 0.4f
    }

    fun stopShimmer() {
        alpha = 1f
    }

    /** The content has loaded: it shows in full. */
    fun showContent() {
        stopShimmer()
        visibility = VISIBLE
    }
}
