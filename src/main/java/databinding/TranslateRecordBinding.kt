package databinding

import android.view.View
import android.widget.Chronometer
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.featuremain.R
import com.google.android.material.textview.MaterialTextView

/**
 * The record screen (layout fragment_translate_record), under the field names its screen uses:
 * b the record button, c and d the from and to icons, f the pulse, g the timer, h the top bar,
 * i the free translations left, k the listening shimmer.
 */
class TranslateRecordBinding private constructor(
    private val rootView: View,
    val b: AppCompatImageView,
    val c: AppCompatImageView,
    val d: AppCompatImageView,
    val f: LottieAnimationView,
    val g: Chronometer,
    val h: ToolbarLayout,
    val i: MaterialTextView,
    val k: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View) = TranslateRecordBinding(
            view,
            view.findViewById(R.id.iv_record),
            view.findViewById(R.id.iv_from),
            view.findViewById(R.id.iv_to),
            view.findViewById(R.id.lottie_record),
            view.findViewById(R.id.tv_record_time),
            view.findViewById(R.id.toolbar_layout),
            view.findViewById(R.id.tv_remaining),
            view.findViewById(R.id.shimmer_listening),
        )
    }
}
