package app.template

import android.view.View
import com.elnetra.featuremain.databinding.FragmentSoundPagerBinding

data object SoundPagerBindingFactory : (View) -> FragmentSoundPagerBinding {

    /**
     * Binds an already inflated view and inflates nothing itself.
     */
    override fun invoke(p0: View): FragmentSoundPagerBinding {
        return FragmentSoundPagerBinding.bind(p0)
    }
}
