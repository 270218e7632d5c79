package app.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.elnetra.base.R
import com.google.android.material.color.MaterialColors
import mainhost.MainHostFragment

/**
 * A screen shown over the home, over the host's pages or over the host itself, covers what is
 * under it with the theme's background and takes its taps.
 */
object ScreenCover : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        if (f.id == R.id.main_host_container || f.id == R.id.main_feature_container && f !is MainHostFragment) {
            v.setBackgroundColor(MaterialColors.getColor(v, android.R.attr.colorBackground))
            v.isClickable = true
        }
    }
}
