package com.elnetra.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.material.textview.MaterialTextView

/** A screen's top bar: the back icon, the title and an icon at the end (empty unless a screen sets one). */
class ToolbarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val ivLeft = AppCompatImageView(context).apply { setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material) }
    val tvTitle = MaterialTextView(context)
    val ivRight = AppCompatImageView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        val size = (48 * resources.displayMetrics.density).toInt()
        addView(ivLeft, LayoutParams(size, size))
        addView(tvTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(ivRight, LayoutParams(size, size))
    }
}
