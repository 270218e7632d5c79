package com.elnetra.featuremain.ui.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/** A section of the breed detail: its heading (the layout's tag), then its text from the breed's record. */
class ItemBreedDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialTextView(context, attrs) {
    fun setValue(value: String) {
        text = (tag as? CharSequence)?.let { "$it\n$value" } ?: value
    }

    companion object {
        fun bind(view: ItemBreedDetailView) = view
    }
}
