package translate.result

import android.view.View
import com.elnetra.featuremain.databinding.FragmentTranslateResultBinding

object BindingFunction {
    /**
     * Binds an already inflated root view to its generated binding class.
     */
    val instance: (View) -> FragmentTranslateResultBinding = FragmentTranslateResultBinding::bind
}
