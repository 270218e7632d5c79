/*
 * Ties the kind-1 event collection to the CREATED lifecycle state, with activity as the lifecycle
 * owner and splashActivity receiving the events.
 */
package app.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.ads.AdsHelper
import app.core.EventFlow
import com.elnetra.featurefirst.splash.SplashActivity

/**
 * Runs [collectAdStatus] for [activity] in the CREATED lifecycle state.
 */
suspend fun collectAdStatusWhileCreated(activity: AppCompatActivity, eventFlow: EventFlow, splashActivity: SplashActivity) {
    AdsHelper.repeatOnLifecycle(activity, Lifecycle.State.CREATED) {
        // Suspends until cancelled, since this collection never returns on its own.
        collectAdStatus(eventFlow, splashActivity)
    }
}
