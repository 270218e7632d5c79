/*
 * Routes splash flow emissions into one collector whose branch number fixes the expected type:
 * fetch states, ad preload status, app-open ad results, next-screen action events, ad clicks or
 * offline signals. Handlers only write SplashViewModel flags and call SplashActivity, so the timer
 * and startup code react to the same state. Branches 2 and 3 share adRequestHandled, so the first
 * Requested from either source starts its follow-up and any later one finishes the splash.
 */
package app.splash

import ads.admob.ActionControllerImpl
import androidx.lifecycle.lifecycleScope
import app.actions.ActionEvent
import app.actions.AdResult
import app.actions.AdStatus
import app.analytics.Analytics
import app.shortcut.FetchState
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SplashEventHandler(
    private val activity: SplashActivity,
    private val branch: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (branch) {
            // A value of another type throws ClassCastException here; branch 0 is fed by
            // collectFetchState.
            0 -> when (val state = value as FetchState) {
                FetchState.Idle -> {}
                is FetchState.Completed -> with(activity) {
                    // Only the first Completed proceeds; repeats are ignored once navigationDone
                    // is set.
                    if (!viewModel.navigationDone) {
                        viewModel.navigationDone = true
                        SplashActivity.onReadyToProceed(activity)
                        // Flash detection finishes before the shortcut launch starts, both in the
                        // activity's lifecycle scope.
                        lifecycleScope.launch {
                            detectFlashCamera()
                            splashShortcutLaunch()
                        }
                    }
                }
            }

            1 -> when (val status = value as AdStatus) {
                // Only Shown matters, and preloadDone lets it proceed once.
                AdStatus.Loaded, AdStatus.Failed -> {}
                AdStatus.Shown -> with(activity) {
                    if (!viewModel.preloadDone) {
                        viewModel.preloadDone = true
                        SplashActivity.onReadyToProceed(activity)
                    }
                }
            }

            2 -> when (val result = value as AdResult) {
                is AdResult.Loaded -> if (result.placement == activity.adUnitId) with(activity) {
                    // Setting waitingForAd hands navigation to the timer's ad check, and clearing
                    // timerRunning blocks the timer's minimum-time navigation.
                    viewModel.waitingForAd = true
                    viewModel.timerRunning = false
                    viewModel.adClosed = false
                    viewModel.adSkipped = false
                    showBottomAnchoredAds()
                }

                is AdResult.Requested -> if (result.placement == activity.adUnitId) with(activity) {
                    // A second request finishes the splash; the first one launches the next-screen
                    // action through the ads manager.
                    if (viewModel.adRequestHandled) finishSplash()
                    else {
                        viewModel.adRequestHandled = true
                        (adsManager.get() as ActionControllerImpl).launchAction(
                            activity,
                            nextScreenRoute,
                            true
                        )
                    }
                }

                is AdResult.Failed -> if (result.placement == activity.adUnitId) {
                    // Failures pass only their success flag to handleAdResult.
                    SplashActivity.handleAdResult(activity, result.success)
                }

                is AdResult.Closed -> if (result.placement == activity.adUnitId) with(activity) {
                    // A closed ad stops the timer path and is marked as closed, not skipped.
                    viewModel.timerRunning = false
                    viewModel.adClosed = true
                    viewModel.adSkipped = false
                }

                is AdResult.Skipped -> if (result.placement == activity.adUnitId) {
                    activity.onAdSkipped()
                }
            }

            // Mirrors branch 2 but matches events against nextScreenRoute, and its first request
            // shows the app-open ad for adUnitId instead.
            3 -> when (val event = value as ActionEvent) {
                is ActionEvent.Loaded -> if (event.placement == activity.nextScreenRoute) with(
                    activity
                ) {
                    viewModel.waitingForAd = true
                    viewModel.timerRunning = false
                    viewModel.adClosed = false
                    viewModel.adSkipped = false
                    showBottomAnchoredAds()
                }

                is ActionEvent.Requested -> if (event.placement == activity.nextScreenRoute) with(
                    activity
                ) {
                    if (viewModel.adRequestHandled) finishSplash()
                    else {
                        viewModel.adRequestHandled = true
                        appOpenAdManager.get().showAd(activity, adUnitId)
                    }
                }

                is ActionEvent.Closed -> if (event.placement == activity.nextScreenRoute) with(
                    activity
                ) {
                    viewModel.timerRunning = false
                    viewModel.adClosed = true
                    viewModel.adSkipped = false
                }

                is ActionEvent.Skipped -> if (event.placement == activity.nextScreenRoute) {
                    activity.onAdSkipped()
                }

                is ActionEvent.Failed -> if (event.placement == activity.nextScreenRoute) {
                    SplashActivity.handleAdResult(activity, event.success)
                }
            }

            4 -> with(activity) {
                // The activity-level flag logs the first-open click event at most once.
                if (!adClickLogged) {
                    adClickLogged = true
                    Analytics.logEvent(
                        analyticsManager.get(),
                        "first_open_1_splash_ad_clicked"
                    )
                }
            }

            else -> {
                // Shows the offline dialog while the splash is resumed; otherwise the fetch waits
                // for the next resume.
                if (activity.viewModel.splashResumed) {
                    SplashActivity.showNoInternetDialog(activity)
                } else {
                    // Any branch number above 4 reaches this case, and the emitted value is not
                    // read.
                    activity.viewModel.fetchOnResume = true
                }
            }
        }
    }
}
