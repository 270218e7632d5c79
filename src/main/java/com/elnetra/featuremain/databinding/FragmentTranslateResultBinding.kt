/*
 * Binds the translation result screen: a loading shimmer and a result shimmer, the human and
 * animal source blocks with their pictures and message, a player row with play button, progress
 * slider and duration labels, two actions, and two ad containers. Every field is a non-null view
 * looked up once by bind, so callers hold direct references for the life of the view.
 */
package com.elnetra.featuremain.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.elnetra.base.customviews.ShimmerLayout
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView

/** The translation result (layout fragment_translate_result). */
class FragmentTranslateResultBinding private constructor(
    private val rootView: View,
    val toolbar: ToolbarLayout,
    val layoutResult: ShimmerLayout,
    val layoutLoading: ShimmerLayout,
    val layoutHumanSource: View,
    val ivAnimal: AppCompatImageView,
    val layoutAnimalSource: View,
    val tvMessage: MaterialTextView,
    val ivHuman: AppCompatImageView,
    val layoutPlayer: View,
    val btnPlay: AppCompatImageView,
    val sliderProgress: Slider,
    val tvDuration: MaterialTextView,
    val tvFileName: MaterialTextView,
    val tvOutputDuration: MaterialTextView,
    val layoutSoundNow: View,
    val layoutTranslateAgain: View,
    val layoutBannerNativeInline: BannerNativeContainerLayout,
    val layoutBannerNativeBottom: BannerNativeContainerLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Several fields are plain View, so any view type in the layout fits them; typed ones such
         * as Slider or ShimmerLayout throw a ClassCastException if the layout holds another type
         * under that id, and a missing id fails the non-null check instead.
         */
        fun bind(view: View) = FragmentTranslateResultBinding(
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.layout_result),
            view.findViewById(R.id.layout_loading),
            view.findViewById(R.id.layout_human_source),
            view.findViewById(R.id.iv_animal),
            view.findViewById(R.id.layout_animal_source),
            view.findViewById(R.id.tv_message),
            view.findViewById(R.id.iv_human),
            view.findViewById(R.id.layout_player),
            view.findViewById(R.id.btn_play),
            view.findViewById(R.id.slider_progress),
            view.findViewById(R.id.tv_duration),
            view.findViewById(R.id.tv_file_name),
            view.findViewById(R.id.tv_output_duration),
            view.findViewById(R.id.layout_sound_now),
            view.findViewById(R.id.layout_translate_again),
            view.findViewById(R.id.layout_banner_native_inline),
            view.findViewById(R.id.layout_banner_native_bottom),
        )
    }
}
