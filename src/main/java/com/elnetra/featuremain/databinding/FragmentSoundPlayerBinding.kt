/*
 * Binds the sound player's toolbar, picture, download progress, timer label, volume slider, play
 * and timer buttons, and two ad containers, one inline and one anchored at the bottom. Its fields
 * are non-null views looked up once, so code using the binding needs no null checks after bind
 * returns.
 */
package com.elnetra.featuremain.databinding

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView

/** The sound player (layout fragment_sound_player). */
class FragmentSoundPlayerBinding private constructor(
    private val rootView: View,
    val toolbar: ToolbarLayout,
    val ivSound: AppCompatImageView,
    val progressDownload: ProgressBar,
    val tvTimer: MaterialTextView,
    val sliderVolume: Slider,
    val btnSound: MaterialButton,
    val btnTimer: MaterialButton,
    val layoutBannerNativeInline: BannerNativeContainerLayout,
    val layoutBannerNativeAnchoredBottom: BannerNativeContainerLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Arguments follow the constructor's order; because both ad fields are
         * BannerNativeContainerLayout, swapping their two ids would still compile and put each ad
         * in the other's place.
         */
        fun bind(view: View) = FragmentSoundPlayerBinding(
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.iv_sound),
            view.findViewById(R.id.progress_download),
            view.findViewById(R.id.tv_timer),
            view.findViewById(R.id.slider_volume),
            view.findViewById(R.id.btn_sound),
            view.findViewById(R.id.btn_timer),
            view.findViewById(R.id.layout_banner_native_inline),
            view.findViewById(R.id.layout_banner_native_anchored_bottom),
        )
    }
}
