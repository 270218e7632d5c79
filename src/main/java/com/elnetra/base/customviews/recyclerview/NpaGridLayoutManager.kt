package com.elnetra.base.customviews.recyclerview

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** A grid without predictive item animations, so that a row inserted while the list changes keeps its place. */
class NpaGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun supportsPredictiveItemAnimations() = false
}
