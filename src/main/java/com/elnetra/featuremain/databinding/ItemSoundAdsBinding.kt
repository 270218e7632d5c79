/*
 * Inflates the sounds grid's ad row and keeps its ad container so an adapter can fill it.
 */
package com.elnetra.featuremain.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R

/** The ad row of the sounds grid (layout item_sound_ads). */
class ItemSoundAdsBinding private constructor(private val rootView: View, val adsContainer: BannerNativeContainerLayout) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSoundAdsBinding {
            // With attachToParent true, inflate returns the parent rather than the row, so the
            // root and the lookup would then be the parent; with false the row is returned
            // detached.
            val view = inflater.inflate(R.layout.item_sound_ads, parent, attachToParent)
            return ItemSoundAdsBinding(view, view.findViewById(R.id.ads_container))
        }
    }
}
