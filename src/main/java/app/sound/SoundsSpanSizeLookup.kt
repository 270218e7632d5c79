package app.sound

import androidx.recyclerview.widget.GridLayoutManager

/** The ad row of the sounds grid takes a whole row; a sound takes one cell. */
class SoundsSpanSizeLookup(private val fragment: SoundsFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (fragment.soundAdapter.getItemViewType(position) == 1) 1 else fragment.spanCount
}
