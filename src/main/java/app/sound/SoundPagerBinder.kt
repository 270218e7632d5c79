/*
 * Binding factory that wraps an inflated pager view in FragmentSoundPagerBinding.
 */
package app.sound

import android.view.View
import com.elnetra.featuremain.databinding.FragmentSoundPagerBinding

object SoundPagerBinder : (View) -> FragmentSoundPagerBinding {
    override fun invoke(view: View): FragmentSoundPagerBinding {
        return FragmentSoundPagerBinding.bind(view)
    }
}
