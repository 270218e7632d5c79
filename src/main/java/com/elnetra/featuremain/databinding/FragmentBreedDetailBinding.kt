/*
 * Groups the breed detail's views: a photo, the characteristic and description texts, eight
 * ItemBreedDetailView sections, two ad containers and the toolbar. The constructor is public and
 * performs no lookup, so the caller must pass views already taken from the inflated layout, with a
 * LinearLayoutCompat as root.
 */
package com.elnetra.featuremain.databinding

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.ui.customview.ItemBreedDetailView
import com.google.android.material.textview.MaterialTextView

/** The breed detail (layout fragment_breed_detail). */
class FragmentBreedDetailBinding(
    private val rootView: LinearLayoutCompat,
    val ivPhoto: AppCompatImageView,
    val layoutAdvantages: ItemBreedDetailView,
    val layoutAllowFoods: ItemBreedDetailView,
    val layoutBannerNative: BannerNativeContainerLayout,
    val layoutBannerNativeInline: BannerNativeContainerLayout,
    val layoutDifficulties: ItemBreedDetailView,
    val layoutForWhom: ItemBreedDetailView,
    val layoutFunnyFact: ItemBreedDetailView,
    val layoutLifespan: ItemBreedDetailView,
    val layoutRestrictedFoods: ItemBreedDetailView,
    val layoutTemperament: ItemBreedDetailView,
    val toolbarLayout: ToolbarLayout,
    val tvCharacteristic: MaterialTextView,
    val tvDescription: MaterialTextView,
) : ViewBinding {
    /**
     * Typed as LinearLayoutCompat, so callers get the root's own type without a cast.
     */
    override fun getRoot(): LinearLayoutCompat = rootView
}
