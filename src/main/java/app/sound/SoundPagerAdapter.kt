/*
 * Feeds the two sound tabs to a ViewPager2. Each page gets a fresh SoundsFragment whose isDog
 * argument is false at position 0 and true at position 1.
 */
package app.sound

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The sounds page's tabs: cat sounds first, then dog sounds. */
class SoundPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = 2

    /**
     * Every position other than 0 counts as dog, and getItemCount keeps positions to 0 and 1.
     */
    override fun createFragment(position: Int): Fragment =
        SoundsFragment().apply { arguments = bundleOf("isDog" to (position != 0)) }
}
