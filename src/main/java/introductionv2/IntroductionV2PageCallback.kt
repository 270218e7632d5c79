package introductionv2

import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity

/** Follows the second introduction's pages: the dots give way to the full-screen ad pages. */
class IntroductionV2PageCallback(
    private val activity: IntroductionV2Activity,
    private val adapter: IntroductionV2PagerAdapter,
    private val pageList: List<Int>,
    private val adPositions: List<Int>,
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Ids above 100 are the ad pages.
        activity.binding.tlIntroduction.isVisible = pageList[position] <= 100
    }
}
