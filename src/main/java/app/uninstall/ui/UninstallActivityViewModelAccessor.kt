package app.uninstall.ui

import com.elnetra.featurefirst.uninstall.UninstallActivity

class UninstallActivityViewModelAccessor (val activity: UninstallActivity, val kind: Int):()->Any{
    override fun invoke(): Any {
        // Kind order differs from ReasonFragmentViewModelAccessor: here 0 is the factory and 1 the store.
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
