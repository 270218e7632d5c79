/*
 * Inflates the language screen's layout and looks up its buttons, language list, title row and ad
 * slot by id, once each. The screen then reaches every view through a field, and getRoot returns
 * the inflated root.
 */
package com.elnetra.featurefirst.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featurefirst.R
import com.google.android.material.button.MaterialButton

/** The language screen (layout fragment_change_language). */
class FragmentChangeLanguageBinding private constructor(
    private val rootView: View,
    val btnCloseChangeLanguage: ImageView,
    val btnSaveChangeLanguage: MaterialButton,
    val btnNextChangeLanguage: MaterialButton,
    val btnApplyChangeLanguage: ImageView,
    val btSaveBackup: MaterialButton,
    val recyclerMultiLanguageChangeLanguage: RecyclerView,
    val linearLayoutTitleChangeLanguage: LinearLayout,
    val layoutBannerNative: BannerNativeContainerLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): FragmentChangeLanguageBinding {
            // The layout is inflated without a parent and is not attached. The root's XML layout
            // params therefore have no container to resolve against, and the caller decides where
            // the view goes.
            val view = inflater.inflate(R.layout.fragment_change_language, null, false)
            // Each field is filled in the constructor's order. layoutBannerNative gives the screen
            // the container where it shows an ad placeholder, then the ad.
            return FragmentChangeLanguageBinding(
                view,
                view.findViewById(R.id.btnCloseChangeLanguage),
                view.findViewById(R.id.btnSaveChangeLanguage),
                view.findViewById(R.id.btnNextChangeLanguage),
                view.findViewById(R.id.btnApplyChangeLanguage),
                view.findViewById(R.id.btSaveBackup),
                view.findViewById(R.id.recyclerMultiLanguageChangeLanguage),
                view.findViewById(R.id.linearLayoutTitleChangeLanguage),
                view.findViewById(R.id.layoutBannerNative),
            )
        }
    }
}
