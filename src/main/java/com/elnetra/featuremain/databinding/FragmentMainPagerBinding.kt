/*
 * Binds the home screen's pager, the title and settings icon, the four bottom menu items for
 * translator, template, sounds and breeds, and the ad container. Each menu item is an
 * ItemBottomNavigationView, which draws itself at full opacity when selected and at 0.6 otherwise.
 */
package com.elnetra.featuremain.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.customview.ItemBottomNavigationView

/** The home pages and their bottom menu (layout fragment_main_pager). */
class FragmentMainPagerBinding private constructor(
    private val rootView: View,
    val tvTitle: TextView,
    val ivSetting: AppCompatImageView,
    val homePager: ViewPager2,
    val ibnvTranslator: ItemBottomNavigationView,
    val ibnvTemplate: ItemBottomNavigationView,
    val ibnvSounds: ItemBottomNavigationView,
    val ibnvBreeds: ItemBottomNavigationView,
    val layoutBannerNative: BannerNativeContainerLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root must contain all eight ids; findViewById returns the first match in a
         * depth-first search, so a repeated id in a nested view could bind the wrong one.
         */
        fun bind(view: View) = FragmentMainPagerBinding(
            view,
            view.findViewById(R.id.tvTitle),
            view.findViewById(R.id.ivSetting),
            view.findViewById(R.id.homePager),
            view.findViewById(R.id.ibnvTranslator),
            view.findViewById(R.id.ibnvTemplate),
            view.findViewById(R.id.ibnvSounds),
            view.findViewById(R.id.ibnvBreeds),
            view.findViewById(R.id.layout_banner_native),
        )
    }
}
