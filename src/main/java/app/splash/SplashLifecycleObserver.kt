/*
 * Runs the splash screen from the activity's lifecycle callbacks and keeps its progress as flags
 * on activity.viewModel. The first resume loads the icon, logs launch events and starts
 * coroutines. While the activity is resumed, these coroutines turn remote config, ad and
 * progress-request events into fetchRemoteConfig calls, timer resumes, navigation flags or
 * startProgress. Every resume then runs a pending config fetch, resumes a paused timer, or starts
 * progress once preload and navigation are both done. Pause stops a running timer, and destroy
 * drops it.
 */
package app.splash

import com.elnetra.base.BaseApp
import com.elnetra.base.FirstOpenStep
import ads.admob.ActionControllerImpl
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.splash.SplashActivity
import kotlinx.coroutines.launch
import app.analytics.Analytics

class SplashLifecycleObserver(private val activity: SplashActivity) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        // This is set before the one-time setup, so the offline branch later in this same call
        // sees the screen as resumed; onPause clears it.
        activity.viewModel.splashResumed = true

        // One-time splash setup
        if (
            !activity.viewModel.setupDone
        ){
            // The flag is set before any setup work, so later resumes skip the whole block while
            // the collectors started here keep running.
            activity.viewModel.setupDone = true
            if (Analytics.isFirstLaunch(activity)) BaseApp.firstOpenStep = FirstOpenStep.SPLASH
            val appOpenAdManager = activity.appOpenAdManager.get()
            // This tells the app-open ad manager that the splash is showing and has not finished
            // yet.
            appOpenAdManager.inSplash = true
            appOpenAdManager.splashCompleted = false

            val splashRequest = Glide.with(activity)
                .load(R.drawable.ic_app_splash)
            // The same pixel size is used for width and height, so the icon is loaded as a square
            // of that dimension.
            val iconSize = activity.resources.getDimensionPixelSize(R.dimen._180dp)
            splashRequest.override(iconSize, iconSize).into(activity.binding.splashIcon)

            if (activity.openedFromNotification.value){
                Analytics.logEvent(activity.analyticsManager.get(), "click_daily_notification")
            }

            if (activity.action.value == "UNINSTALL"){
                Analytics.logEvent(activity.analyticsManager.get(), "short_cut_uninstall")

            }

            // replayCache.lastOrNull() is null when nothing has been emitted yet, so progress then
            // starts only if timerResumed is already set.
            activity.lifecycleScope.launch {
                // The check near the end of onResume combines this flag with navigationDone to
                // start progress when no timer exists.
                activity.viewModel.preloadDone = true
                if (
                    (activity.viewModel.timerResumed
                    )
                    || (activity.viewModel.progressRequests.replayCache.lastOrNull() == true)
                ) {
                    activity.startProgress()
                }
            }

            val configChanges = activity.remoteConfigRepository.get().configChanges
            activity.lifecycleScope.launch {
                // repeatOnLifecycle(RESUMED) starts this collection each time the activity reaches
                // RESUMED and cancels it on pause, so events are handled only while the screen is
                // resumed; the other collectors below work the same way.
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED){
                    configChanges.collect{
                        activity.fetchRemoteConfig()
                    }
                }
            }

            val rewardedAdEvents = (activity.adsManager.get() as ActionControllerImpl).rewardedAdEvents
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED){
                    rewardedAdEvents.collect{
                        // The collector on progressRequests below turns this true into startProgress.
                        activity.viewModel.progressRequests.emit(true)
                    }
                }
            }

            val adStates = activity.appOpenAdManager.get().adStates
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED){
                    adStates.collect{
                        // Any emission resumes the timer, whatever its value, and does nothing
                        // while no timer exists.
                        activity.progressTimer?.resume()
                    }
                }
            }

            val noticeAdEvents = (activity.adsManager.get() as ActionControllerImpl).noticeAdEvents
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED){
                    noticeAdEvents.collect{
                        // Notice ad events and splash-info ad events only set navigationDone;
                        // progress then starts from the end of a later onResume, once preloadDone
                        // is also set and no timer exists.
                        activity.viewModel.navigationDone = true
                    }
                }
            }

            val splashInfoAdEvents = (activity.adsManager.get() as ActionControllerImpl).splashInfoAdEvents
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED){
                    splashInfoAdEvents.collect{
                        activity.viewModel.navigationDone = true
                    }
                }
            }

            val progressRequests = activity.viewModel.progressRequests
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED){
                    progressRequests.collect {
                        if (it == true) {
                            activity.startProgress()
                        }
                    }
                }
            }

            // Offline, the offline dialog is shown if splashResumed is set; otherwise emitting
            // true starts progress.
            if (Analytics.isNetworkAvailable(activity)
            ) {
                activity.fetchRemoteConfig()
            } else if (activity.viewModel.splashResumed){
                SplashActivity.showNoInternetDialog(activity)
            } else {
                activity.lifecycleScope.launch {
                    activity.viewModel.progressRequests.emit(true)
                }
            }
        }

        // The flag is cleared before fetching, so one request causes one fetch even across
        // repeated resumes.
        if (activity.viewModel.fetchOnResume){
            activity.viewModel.fetchOnResume = false
            activity.fetchRemoteConfig()
        }

        val timer = activity.progressTimer
        if (timer != null) {
            // The pause flag is read under the timer's lock
            val paused = synchronized(timer) { timer.isPaused }
            if (paused) {
                // The setup coroutine also reads timerResumed, and there it lets progress start
                // without any progress request.
                activity.viewModel.timerResumed = true
                activity.progressTimer?.resume()
            }
        }

        // Progress starts here only when both flags are set; for example, preloadDone true with
        // navigationDone false waits for an ad event and another resume.
        if (activity.progressTimer == null) {
            val viewModel = activity.viewModel
            if (viewModel.preloadDone && viewModel.navigationDone) {
                activity.startProgress()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        activity.viewModel.splashResumed = false
        val timer = activity.progressTimer
        // The isRunning check leaves a timer that is already paused or was never started
        // untouched.
        if (timer != null && timer.isRunning){
            timer.pause()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        try {
            // Pausing before the reference is cleared stops the timer instead of leaving it
            // running unreferenced; any exception is only printed, so destroy still completes.
            activity.progressTimer?.pause()
            activity.progressTimer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
