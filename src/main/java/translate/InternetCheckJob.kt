/*
 * Waits 1.7 seconds on the IO dispatcher, then starts the fragment's translation when the network
 * is up, and otherwise opens system connectivity settings through the fragment's result launcher.
 */
package translate

import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.analytics.Analytics

class InternetCheckJob(private val fragment: TranslateRecordFragment) {
    suspend fun run() {
        withContext(Dispatchers.IO) { delay(1700L) }
        if (Analytics.isNetworkAvailable(fragment.requireActivity())) {
            fragment.startTranslation()
            return
        }
        try {
            // API 29 and later get the connectivity panel, older versions the wireless settings; a
            // launch failure falls back to translating.
            val intent = if (Build.VERSION.SDK_INT >= 29) android.content.Intent("android.settings.panel.action.INTERNET_CONNECTIVITY") else android.content.Intent("android.settings.WIRELESS_SETTINGS")
            fragment.resultLauncher.launch(intent)
        } catch (e: Exception) {
            fragment.startTranslation()
        }
    }
}
