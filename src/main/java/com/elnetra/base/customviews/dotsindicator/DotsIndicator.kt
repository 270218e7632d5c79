/*
 * Draws one round dot per item in an attached ViewPager2's adapter, colouring the current page
 * orange and the rest grey. A page-change callback redraws the whole row each time a page is
 * selected. setViewPager moves that single callback from the old pager to the new one and draws at
 * once.
 */
package com.elnetra.base.customviews.dotsindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/** One dot per page of a [ViewPager2], the current one highlighted. */
class DotsIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var pager: ViewPager2? = null

    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = refresh()
    }

    init {
        orientation = HORIZONTAL
    }

    fun setViewPager(viewPager: ViewPager2) {
        // Unregistering first keeps an earlier pager from also redrawing this row.
        pager?.unregisterOnPageChangeCallback(callback)
        pager = viewPager
        viewPager.registerOnPageChangeCallback(callback)
        refresh()
    }

    private fun refresh() {
        val pager = pager ?: return
        // With no adapter the count is zero, so the row ends up empty.
        val count = pager.adapter?.itemCount ?: 0
        // Each dot is 8dp square with an 8dp end margin; at density 2, dots are 16px with 16px
        // gaps.
        val size = (8 * resources.displayMetrics.density).toInt()
        removeAllViews()
        for (i in 0 until count) {
            addView(View(context).apply {
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(if (i == pager.currentItem) 0xFFF28C28.toInt() else 0xFFBDBDBD.toInt())
                }
            }, LayoutParams(size, size).apply { marginEnd = size })
        }
    }
}
