package com.elnetra.featuremain.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.google.android.material.textview.MaterialTextView

/** An item of the home's bottom menu: its label, coloured by whether it is the page shown. */
class ItemBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : MaterialTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        isClickable = true
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        alpha = if (selected) 1f else 0.6f
    }

    companion object {
        fun bind(view: ItemBottomNavigationView) = view
    }
}
