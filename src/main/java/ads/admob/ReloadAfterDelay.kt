/*
 * Retries an app-open ad load. The wait runs through DelayMillis on IO, and loadAd is called after
 * withContext returns, back on the caller's dispatcher.
 */
package ads.admob

import android.app.Activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Awaits a delay on [Dispatchers.IO], then calls [AppOpenAdManager.loadAd] again.
 */
internal class ReloadAfterDelay(
    private val adsController: AppOpenAdManager,
    private val activity: Activity,
    private val placeName: String,
    private val delayMillis: Long
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            DelayMillis(delayMillis).run()
        }
        adsController.loadAd(activity, placeName)
    }
}
