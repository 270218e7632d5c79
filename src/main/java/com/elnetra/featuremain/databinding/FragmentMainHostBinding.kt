package com.elnetra.featuremain.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The main host (layout fragment_main_host): the home pages, and the screens opened over them. */
class FragmentMainHostBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = FragmentMainHostBinding(view)
    }
}
