/*
 * Maps each of the three pager positions to a new page fragment, created only when
 * FragmentStateAdapter asks for one.
 */
package introduction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The first introduction's three pages. */
class IntroductionPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = 3

    /**
     * With a count of 3, the else branch covers only position 2, which becomes page three.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> IntroductionPageOneFragment()
        1 -> IntroductionPageTwoFragment()
        else -> IntroductionPageThreeFragment()
    }
}
