/*
 * Binds an already inflated view to FragmentSoundPagerBinding; TemplatePagerFragment uses it as
 * its binding inflater.
 */
package app.template

import android.view.View
import com.elnetra.featuremain.databinding.FragmentSoundPagerBinding

data object TemplatePagerBindingFactory : (View) -> FragmentSoundPagerBinding {

    override fun invoke(view: View): FragmentSoundPagerBinding {
        return FragmentSoundPagerBinding.bind(view)
    }
}
