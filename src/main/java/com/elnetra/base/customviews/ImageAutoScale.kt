package com.elnetra.base.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image whose height follows its picture's shape at the view's width. */
class ImageAutoScale @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    init {
        adjustViewBounds = true
    }
}
