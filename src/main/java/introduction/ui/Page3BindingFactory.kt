/*
 * Binds an already inflated root view to FragmentIntroductionV2Page3Binding, the layout that
 * IntroPageThreeFragment uses.
 */
package introduction.ui

import android.view.View
import com.elnetra.featurefirst.databinding.FragmentIntroductionV2Page3Binding

object Page3BindingFactory : (View) -> FragmentIntroductionV2Page3Binding {
    override fun invoke(rootView: View): FragmentIntroductionV2Page3Binding {
        return FragmentIntroductionV2Page3Binding.bind(rootView)
    }
}
