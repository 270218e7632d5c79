/*
 * Supplies, by index, the activity's factory, store or creation extras, the three parts needed to
 * build a ViewModelProvider.
 */
package app.language

import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity

class ViewModelSource(
    private val activity: ChangeLanguageActivity,
    private val index: Int
) : () -> Any {
    override fun invoke() = when (index) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
