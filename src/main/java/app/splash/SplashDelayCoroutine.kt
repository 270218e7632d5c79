package app.splash

import com.elnetra.featurefirst.splash.SplashActivity

/**
 * Waits 1.5 seconds, then moves on from the splash screen.
 */
suspend fun navigateNextAfterDelay(activity: SplashActivity) {
    // If the coroutine is cancelled during this wait, navigation never happens.
    kotlinx.coroutines.delay(1500L)
    SplashActivity.navigateNext(activity)
}
