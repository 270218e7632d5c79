package app.translate

import android.view.View
import com.elnetra.featuremain.databinding.FragmentTranslateResultBinding

/**
 * Binds an already inflated result-screen view. Binding fails if the layout lacks the expected
 * views.
 */
object TranslateResultBindingFunction :
    Function1<View, FragmentTranslateResultBinding> {
    override fun invoke(
        p1: View
    ): FragmentTranslateResultBinding =
        FragmentTranslateResultBinding.bind(p1)
}
