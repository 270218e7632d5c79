/*
 * Holds typed references to the record screen's views so callers look each one up only once. bind
 * takes a root that is already inflated and finds each child by its id, then passes them all to
 * the private constructor, and getRoot hands back that same root.
 */
package databinding

import android.view.View
import android.widget.Chronometer
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.elnetra.base.customviews.ToolbarLayout
import com.elnetra.featuremain.R
import com.google.android.material.textview.MaterialTextView

/** The record screen (layout fragment_translate_record). */
class TranslateRecordBinding private constructor(
    private val rootView: View,
    val ivRecord: AppCompatImageView,
    val ivFrom: AppCompatImageView,
    val ivTo: AppCompatImageView,
    val lottieRecord: LottieAnimationView,
    val tvRecordTime: Chronometer,
    val toolbarLayout: ToolbarLayout,
    val tvRemaining: MaterialTextView,
    val shimmerListening: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * All lookups happen here, once per bind, so later reads of the properties do no
         * searching.
         */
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
