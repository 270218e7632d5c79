package app.splash

import app.core.EventFlow
import com.elnetra.featurefirst.splash.SplashActivity

/**
 * Collects the events of [eventFlow] into a [SplashEventHandler] of kind 1.
 * The collection never completes.
 */
suspend fun collectAdStatus(eventFlow: EventFlow, activity: SplashActivity) {
    // Each call builds a new handler; collection does not return, so only cancellation ends this
    // call.
    eventFlow.events.collect(SplashEventHandler(activity, 1))
}
