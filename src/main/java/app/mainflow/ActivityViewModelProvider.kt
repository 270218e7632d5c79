package app.mainflow

import com.elnetra.featuremain.ui.MainActivity

// Supplies the activity's view model factory, store or creation extras, chosen by policyType.
internal class ActivityViewModelProvider(
    private val activity: MainActivity,
    private val policyType: Int
) : () -> Any {
    override fun invoke(): Any {
        // Any policyType other than 0 or 1 yields the default creation extras.
        return when (policyType) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
