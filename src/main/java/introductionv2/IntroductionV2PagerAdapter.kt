package introductionv2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import introduction.ui.IntroNativeFullAdFragment
import introduction.ui.IntroPageOneFragment
import introduction.ui.IntroPageThreeFragment
import introduction.ui.IntroPageTwoFragment

/**
 * The second introduction's pages: ids 1 to 3 are the content pages; an id above 100 is a
 * full-screen ad page for the remote position id - 100, which also names its ad's slot.
 */
class IntroductionV2PagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val adPositions: List<Int>,
    val pageList: List<Int>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /** The pages lay themselves out again when the shimmer of the dots changes. */
    var reloadLayout = false
        private set

    fun setReloadLayout(reload: Boolean) {
        reloadLayout = reload
    }

    override fun getItemCount() = pageList.size

    override fun getItemId(position: Int) = pageList[position].toLong()

    override fun containsItem(itemId: Long) = pageList.contains(itemId.toInt())

    override fun createFragment(position: Int): Fragment = when (val id = pageList[position]) {
        1 -> IntroPageOneFragment()
        2 -> IntroPageTwoFragment()
        3 -> IntroPageThreeFragment()
        else -> IntroNativeFullAdFragment().apply {
            arguments = bundleOf(
                "introductionPosition" to id - 100,
                "pagePosition" to position,
            )
        }
    }
}
