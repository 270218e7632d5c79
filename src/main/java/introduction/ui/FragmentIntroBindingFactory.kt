/*
 * Binds an already inflated root view to FragmentIntroductionV2Binding, the layout that
 * IntroPageOneFragment uses.
 */
package introduction.ui

import android.view.View
import com.elnetra.featurefirst.databinding.FragmentIntroductionV2Binding

object FragmentIntroBindingFactory : (View) -> FragmentIntroductionV2Binding {
    override fun invoke(rootView: View): FragmentIntroductionV2Binding {
        return FragmentIntroductionV2Binding.bind(rootView)
    }
}
