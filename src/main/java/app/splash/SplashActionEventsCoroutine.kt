package app.splash

import app.core.EventFlow
import com.elnetra.featurefirst.splash.SplashActivity

/**
 * Collects the events of [eventFlow] into a [SplashEventHandler] of kind 3.
 * The collection never completes.
 */
suspend fun collectActionEvents(eventFlow: EventFlow, activity: SplashActivity) {
    // Each call builds a new handler; collection does not return, so only cancellation ends this
    // call.
    eventFlow.events.collect(SplashEventHandler(activity, 3))
}
