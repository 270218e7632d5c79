/*
 * Binds the template result screen: toolbar, content block with icon and label, loading, player
 * and error blocks, the player's play-pause icon, progress slider, duration and file size, the
 * action row with its two actions, and two ad containers. It sits in the databinding package but
 * takes its ids from com.elnetra.featuremain.R, so those ids must exist in that module's
 * resources.
 */
package databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView

/** The template result (layout fragment_template_result). */
class FragmentTemplateResultBinding private constructor(
    private val rootView: View,
    val toolbar: ToolbarLayout,
    val layoutContent: View,
    val ivIcon: AppCompatImageView,
    val tvLabel: MaterialTextView,
    val layoutLoading: View,
    val layoutPlayer: View,
    val ivPlayPause: AppCompatImageView,
    val sliderProgress: Slider,
    val tvDuration: MaterialTextView,
    val tvFileSize: MaterialTextView,
    val layoutError: View,
    val layoutActions: View,
    val layoutSoundNow: View,
    val layoutTranslateAgain: View,
    val layoutBannerNativeInline: BannerNativeContainerLayout,
    val layoutBannerNativeBottom: BannerNativeContainerLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Sixteen ids are looked up in constructor order; the loading, player and error blocks are
         * plain View fields, so any view type fits them, while the typed fields throw
         * ClassCastException on a mismatch.
         */
        fun bind(view: View) = FragmentTemplateResultBinding(
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.layout_content),
            view.findViewById(R.id.iv_icon),
            view.findViewById(R.id.tv_label),
            view.findViewById(R.id.layout_loading),
            view.findViewById(R.id.layout_player),
            view.findViewById(R.id.iv_play_pause),
            view.findViewById(R.id.slider_progress),
            view.findViewById(R.id.tv_duration),
            view.findViewById(R.id.tv_file_size),
            view.findViewById(R.id.layout_error),
            view.findViewById(R.id.layout_actions),
            view.findViewById(R.id.layout_sound_now),
            view.findViewById(R.id.layout_translate_again),
            view.findViewById(R.id.layout_banner_native_inline),
            view.findViewById(R.id.layout_banner_native_bottom),
        )
    }
}
