/*
 * Sends events to Firebase Analytics, and uses the app's shared preferences so that funnel steps
 * are logged only once.
 */
package app.analytics

import app.prefs.AppPreferences
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsManagerImpl(val preferences: AppPreferences) : AnalyticsManager {
    private val analytics = FirebaseAnalytics.getInstance(preferences.context)

    override fun logEvent(name: String) {
        analytics.logEvent(name, null)
    }

    override fun logOnce(name: String) {
        // There is one flag per event name. It is set before logging, so a second call with the
        // same name logs nothing.
        val key = "KEY_EVENT_PASSED_$name"
        if (!preferences.prefs.getBoolean(key, false)) {
            preferences.prefs.edit().putBoolean(key, true).apply()
            logEvent(name)
        }
    }
}
