/*
 * Waits 1.7 seconds and then checks connectivity again. When the device is online, it logs a retry
 * event and fetches remote config. When it is still offline, it emits a progress request and opens
 * the system internet settings, using the connectivity panel from Android 10 (Q) onward.
 */
package app.splash

import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.analytics.Analytics

suspend fun checkNetwork(activity: SplashActivity) {
    // Give the connection a moment before checking it again
    withContext(Dispatchers.IO) {
        delay(1700)
    }
    if (
        Analytics.isNetworkAvailable(activity)
    ) {
        Analytics.logEvent(activity.analyticsManager.get(), "splash_retry_turn_on")
        activity.fetchRemoteConfig()
    } else {
        activity.viewModel.progressRequests.emit(true)
        try {
            activity.settingsLauncher.launch( if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Intent(
                Settings.Panel.ACTION_INTERNET_CONNECTIVITY) else Intent(Settings.ACTION_WIRELESS_SETTINGS))
        } catch (ex: Exception) {
            // When the settings screen cannot be launched, it tries the config fetch anyway.
            activity.fetchRemoteConfig()
        }
    }
}
