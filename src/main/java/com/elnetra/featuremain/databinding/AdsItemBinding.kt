/*
 * Inflates the list's ad row and keeps its banner container, for an adapter that creates ad rows
 * on demand.
 */
package com.elnetra.featuremain.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R

/** An ad row of a list (layout item_ads). */
class AdsItemBinding private constructor(private val rootView: View, val banner: BannerNativeContainerLayout) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AdsItemBinding {
            // With attachToParent false the parent only supplies layout parameters, and the new
            // row stays detached until the list adds it.
            val view = inflater.inflate(R.layout.item_ads, parent, attachToParent)
            return AdsItemBinding(view, view.findViewById(R.id.banner))
        }
    }
}
