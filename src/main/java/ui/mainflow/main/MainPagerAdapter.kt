package ui.mainflow.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import translate.TranslateFragment

/**
 * The home's pages, by menu index: translator 0, templates 1, sounds 2, breeds 4. Index 3 has no
 * menu item and no page: it is blank.
 */
class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> TranslateFragment()
        1 -> app.template.TemplatePagerFragment()
        2 -> app.sound.SoundPagerFragment()
        4 -> breed.detail.BreedSummaryFragment()
        else -> Fragment()
    }
}
