/*
 * Exposes the binding's bind method as a reusable function of a root View.
 */
package translate.result

import android.view.View
import databinding.FragmentTemplateResultBinding

object BindingFunction {
    val instance: (View) -> FragmentTemplateResultBinding = FragmentTemplateResultBinding::bind
}
