/*
 * Supplies one of the activity's lazily injected dependencies on each call, with the index
 * choosing which of the seven holders is read.
 */
package app.main

import com.elnetra.base.ui.BaseFeatureActivity

/** Resolves one of the activity's injected lazy dependencies, chosen by index. */
internal class ActivityLazyProvider(
    private val activity: BaseFeatureActivity<*, *>, private val index: Int
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> activity.appPreferencesLazy.get()
        1 -> activity.adsManagerLazy.get()
        2 -> activity.analyticsManagerLazy.get()
        3 -> activity.remoteConfigRepositoryLazy.get()
        4 -> activity.networkConnectionManagerLazy.get()
        5 -> activity.appExecutorsLazy.get()
        else -> activity.appOpenAdManagerLazy.get()
    }
}
