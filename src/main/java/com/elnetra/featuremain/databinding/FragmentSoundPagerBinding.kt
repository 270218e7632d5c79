/*
 * Binds the tab strip and the pager under a sound page's root, each found once by id.
 */
package com.elnetra.featuremain.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.elnetra.featuremain.R
import com.google.android.material.tabs.TabLayout

/** A page with cat and dog tabs (layout fragment_sound_pager). */
class FragmentSoundPagerBinding private constructor(
    private val rootView: View,
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Each lookup searches the root and its descendants; a missing id makes bind throw.
         */
        fun bind(view: View) = FragmentSoundPagerBinding(view, view.findViewById(R.id.tab_layout), view.findViewById(R.id.view_pager))
    }
}
