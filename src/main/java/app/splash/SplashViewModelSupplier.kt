/*
 * Returns the activity's default view model factory, its view model store, or, for any branch
 * above 1, its default creation extras.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity

class SplashViewModelSupplier(
    private val activity: SplashActivity,
    private val branch: Int,
) : () -> Any {
    override fun invoke(): Any = when (branch) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
