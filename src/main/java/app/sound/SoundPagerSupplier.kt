/*
 * Supplies values for a sounds page by kind: the parent fragment as view model owner, the grid
 * column count, the page's inline ad placement, or the start of a delayed connectivity retry.
 */
package app.sound

import androidx.lifecycle.lifecycleScope
import com.elnetra.featuremain.R
import kotlinx.coroutines.launch

// 0: view model owner, 1 and 2: grid column count, 3: inline ad placement, else: retry after a connectivity check
class SoundPagerSupplier(val fragment: SoundsFragment, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireParentFragment()
            1 -> fragment.resources.getInteger(R.integer.grid_columns)
            2 -> fragment.resources.getInteger(R.integer.grid_columns)
            3 -> {
                if (fragment.isDog) {
                    "sound_dog_inline_item"
                } else {
                    "sound_cat_inline_item"
                }
            }
            else -> {
                // The retry runs in the fragment's lifecycleScope, so it is cancelled when the
                // fragment is destroyed, and Unit is returned without waiting for it.
                fragment.lifecycleScope.launch {
                    SoundConnectivityCoroutine(fragment).run()
                }
                Unit
            }
        }
    }
}
