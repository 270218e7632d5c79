/*
 * Binds the single RecyclerView of a sound tab under the root passed to bind, found once by id.
 */
package com.elnetra.featuremain.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elnetra.featuremain.R

/** A list of one tab (layout fragment_sounds). */
class FragmentSoundsBinding private constructor(private val rootView: View, val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * A missing recycler_view id makes bind throw.
         */
        fun bind(view: View) = FragmentSoundsBinding(view, view.findViewById(R.id.recycler_view))
    }
}
