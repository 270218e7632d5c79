package com.elnetra.featuremain.ui.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

/** A section of the breed detail: its text, from the breed's record. */
class ItemBreedDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialTextView(context, attrs) {
    fun setValue(value: String) {
        text = value
    }

    companion object {
        fun bind(view: ItemBreedDetailView) = view
    }
}
