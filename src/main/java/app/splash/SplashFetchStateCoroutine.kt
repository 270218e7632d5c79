/*
 * Collects fetch states into a branch-0 SplashEventHandler inside AdsHelper.repeatOnLifecycle at
 * CREATED, using the receiver's lifecycle while events go to the given SplashActivity.
 */
package app.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.ads.AdsHelper
import app.shortcut.FetchState
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.flow.SharedFlow

suspend fun AppCompatActivity.collectFetchState(flow: SharedFlow<FetchState>, activity: SplashActivity) {
    AdsHelper.repeatOnLifecycle(this, Lifecycle.State.CREATED) {
        flow.collect(SplashEventHandler(activity, 0))
    }
}
