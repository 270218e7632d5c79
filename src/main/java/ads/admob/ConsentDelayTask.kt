/*
 * Runs the ResetAdFlagSuspend block for adsController on Dispatchers.IO, with the IO scope as its
 * receiver, and suspends until it finishes.
 */
package ads.admob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConsentDelayTask(
    private val adsController: AppOpenAdManager
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            (ResetAdFlagSuspend(adsController, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
