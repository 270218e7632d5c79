package ads.admob

import android.app.Activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launcher that awaits a delay on [Dispatchers.IO]
 * then calls [AppOpenAdManager.showAd].
 */
internal class ShowDelayedAd(
    private val adsController: AppOpenAdManager,
    private val activity: Activity,
    private val placeName: String,
    private val delayMillis: Long
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            // delayMillis is taken as seconds, so 3 waits 3,000 ms.
            DelayMillis(delayMillis).run()
        }
        // Runs back on the caller's context once withContext returns, not on IO.
        adsController.showAd(activity, placeName)
    }
}
