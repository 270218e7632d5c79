/*
 * Binds an already inflated root view to the native full-ad page's binding; the generated bind
 * throws if required views are missing.
 */
package introduction.ui

import android.view.View
import com.elnetra.featurefirst.databinding.FragmentIntroductionV2NativeFullAdBinding

object NativeFullAdBindingFactory : (View) -> FragmentIntroductionV2NativeFullAdBinding {
    override fun invoke(rootView: View): FragmentIntroductionV2NativeFullAdBinding {
        return FragmentIntroductionV2NativeFullAdBinding.bind(rootView)
    }
}
