/*
 * Holds the first introduction's pager, dots indicator, two step buttons and ad container, plus
 * getters that reach the same views under other names; the constructor takes the views directly
 * and looks nothing up.
 */
package databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.base.customviews.dotsindicator.DotsIndicator
import com.google.android.material.textview.MaterialTextView

/** The first introduction (layout activity_introduction); built by IntroductionLazyProvider. */
class IntroductionBinding(
    private val rootView: ConstraintLayout,
    val dotsIndicator: DotsIndicator,
    val ivStepFinish: MaterialTextView,
    val ivStepFinishStep3: MaterialTextView,
    val layoutBannerNative: BannerNativeContainerLayout,
    val viewPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    // The names the activity uses for the same views.
    val vpIntroduction: ViewPager2 get() = viewPager
    val tabLayoutIntro: DotsIndicator get() = dotsIndicator
    val layoutNext: MaterialTextView get() = ivStepFinish
    val layoutStart: MaterialTextView get() = ivStepFinishStep3
    /**
     * Same view as layoutStart, so setting this title's text also changes the start button's text.
     */
    val tvIntroduction3Title: MaterialTextView get() = ivStepFinishStep3
}
