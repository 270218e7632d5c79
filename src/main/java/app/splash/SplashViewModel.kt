/*
 * Holds the splash flags and timings that the timer, event handler and startup steps read and
 * write through the activity. On creation it counts the app open and logs it on the IO dispatcher.
 */
package app.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsManager
import app.flow.StateFlowFactory
import app.analytics.Analytics
import app.prefs.AppPreferences
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel @Inject constructor(
    val appPreferences: Lazy<AppPreferences>,
    val analyticsManager: Lazy<AnalyticsManager>,
) : ViewModel() {
    var fetchOnResume = false
    /**
     * splashResumed and fetchOnResume let the offline case defer its dialog until the splash
     * resumes.
     */
    var splashResumed = false
    val progressRequests = StateFlowFactory.create()
    var preloadDone = false
    var navigationDone = false
    var waitingForAd = false
    var adClosed = false
    var adSkipped = false
    var timerRunning = false
    var elapsedMillis = 0L
    var timerFinished = false
    var totalMillis = 0L
    var minimumMillis = 0L
    var tickIntervalMillis = 0L
    var adRequestHandled = false
    var setupDone = false
    var adResultHandled = false
    var timerResumed = false

    init {
        // viewModelScope ties this to the view model, so it runs once per view model rather than
        // once per activity recreation.
        viewModelScope.launch {
            withContext(Dispatchers.IO) { splashInit() }
        }
    }

    /** Counts this open of the app and logs it. */
    private fun splashInit() {
        val preferences = appPreferences.get()
        preferences.openCount = preferences.openCount + 1
        Analytics.logEvent(analyticsManager.get(), if (preferences.isFirstOpen) "open_app_first_open" else "open_app")
    }
}
