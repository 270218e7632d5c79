/*
 * A frame whose only child is a default platform spinner, centred at its own wrap-content size.
 */
package com.elnetra.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A spinner over the screen while something loads. */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    companion object {
        /**
         * Returns the view it is given, unchanged.
         */
        fun bind(view: LoadingView) = view
    }
}
