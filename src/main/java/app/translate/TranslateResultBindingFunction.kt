/*
 * Binds an already inflated result view to its generated binding, for use wherever a (View) ->
 * binding factory is expected.
 */
package app.translate

import android.view.View
import com.elnetra.featuremain.databinding.FragmentTranslateResultBinding

object TranslateResultBindingFunction :
    (View) -> FragmentTranslateResultBinding {
    override fun invoke(
        view: View
    ): FragmentTranslateResultBinding =
        FragmentTranslateResultBinding.bind(view)
}
