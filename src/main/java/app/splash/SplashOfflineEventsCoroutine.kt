package app.splash

import app.core.EventSource
import com.elnetra.featurefirst.splash.SplashActivity

/**
 * Collects the events of [owner] into a [SplashEventHandler] of kind 5.
 * The collection never completes.
 */
suspend fun collectOfflineEvents(owner: EventSource, activity: SplashActivity) {
    // Each call builds a new handler; collection does not return, so only cancellation ends this
    // call.
    owner.collect(SplashEventHandler(activity, 5))
}
