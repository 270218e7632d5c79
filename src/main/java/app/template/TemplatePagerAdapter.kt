/*
 * Feeds the two template tabs to a ViewPager2. Each page gets a fresh TemplatesFragment whose
 * isDog argument is false at position 0 and true at position 1.
 */
package app.template

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The templates page's tabs: cat templates first, then dog templates. */
class TemplatePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount() = 2

    /**
     * Every position other than 0 counts as dog, and getItemCount keeps positions to 0 and 1.
     */
    override fun createFragment(position: Int): Fragment =
        TemplatesFragment().apply { arguments = bundleOf("isDog" to (position != 0)) }
}
