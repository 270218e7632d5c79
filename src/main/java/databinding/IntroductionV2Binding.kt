/*
 * Inflates or binds the second introduction's pager, a plain dots view and a DotsIndicator;
 * inflate builds the view with no parent, then runs the same lookups as bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.elnetra.base.customviews.dotsindicator.DotsIndicator
import resources.R

/** The second introduction (layout activity_introduction_v2). */
class IntroductionV2Binding private constructor(
    private val rootView: View,
    val vpIntroduction: ViewPager2,
    val dotsIndicator: View,
    val tlIntroduction: DotsIndicator,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * dotsIndicator is typed only as View, while the tl_introduction id holds the
         * DotsIndicator.
         */
        fun bind(view: View) = IntroductionV2Binding(
            view,
            view.findViewById(R.id.vp_introduction),
            view.findViewById(R.id.dots_indicator),
            view.findViewById(R.id.tl_introduction),
        )

        fun inflate(inflater: LayoutInflater) = bind(inflater.inflate(R.layout.activity_introduction_v2, null, false))
    }
}
