/*
 * Builds a coroutine scope that runs its work on the default dispatcher.
 */
package app.modules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Provides the app-wide coroutine scope. */
class SettingsModule {
    /**
     * Each call makes a new scope, and its supervisor job keeps one child's failure from
     * cancelling the others.
     */
    fun provideScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
