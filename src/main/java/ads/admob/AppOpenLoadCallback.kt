/*
 * Handles the outcome of loading an app open ad for one place. On failure it logs, records to
 * Crashlytics and either schedules a delayed reload on the manager's scope or reports the failure
 * and resets the shared AdState. On success it stores the ad, emits a loaded event, restarts the
 * manager's timer and shows the ad if a show was requested.
 */
package ads.admob

import adtypes.AppOpenFormat
import android.app.Activity
import app.analytics.Analytics
import android.util.Log
import app.countdown.AdState
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.launch

internal class AppOpenLoadCallback(
    private val adPlace: String,
    private val requestTime: Long,
    private val adState: AdState,
    private val manager: AppOpenAdManager,
    private val activity: Activity,
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdFailedToLoad(adError: LoadAdError) {
        super.onAdFailedToLoad(adError)
        val errorCode = adError.code

        val errorMessage = adError.message
        val adPlace = this.adPlace
        Log.i("AdmobManager", "AppOpenAd $adPlace load failed; with code: $errorCode; $errorMessage")
        Firebase.crashlytics.recordException(
            Throwable("AppOpenAd load failed $adPlace with code: ${adError.code}; ${adError.message}")
        )

        adState.isLoading = false

        if (Analytics.canShow(activity)) manager.adsManager.onLoadFailed(adPlace, AppOpenFormat, adError)

        val config = manager.appSettings.retryConfig()
        val place = adState.adPlace

        val ownUnitId = place.adId.id()
        // sameAdDelays is used when the manager's current unit for this place has the same id as
        // the place's own unit; otherwise otherAdDelays is used.
        val isSameAd = manager.adsManager.adUnitFor(adState.adPlace).id() == ownUnitId
        val maxRetries = config.maxRetries
        val delayList = if (isSameAd) config.sameAdDelays else config.otherAdDelays

        // For example, maxRetries 3 allows retries from counts 0, 1 and 2, so at most three
        // reloads happen.
        val shouldRetry = adState.retryCount in 0..<maxRetries && delayList.isNotEmpty()
        if (shouldRetry) {
            // Once the retry count passes the end of the delay list, the last delay is reused
            val reloadDelay = if (++adState.retryCount >= delayList.size)
                delayList.last() else delayList[adState.retryCount - 1]

            Log.i("AdmobManager", "AppOpenAd $adPlace retry load ${adState.retryCount}")

            manager.scope.launch { ReloadAfterDelay(manager, activity, adPlace, reloadDelay).run() }
        } else {
            Log.i("AdmobManager", "AppOpenAd $adPlace load failed")

            // Reached when retries or delays are used up.
            manager.reportFailure(adPlace)
            adState.reset()
            return
        }
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)
        val adLoadTime = System.currentTimeMillis() - requestTime
        val adPlace = this.adPlace
        Log.i("AdmobManager", "AppOpenAd $adPlace loaded; $adLoadTime")

        ad.onPaidEventListener = PaidEventListener(5, ad, manager)

        adState.isLoading = false
        adState.appOpenAd = ad
        manager.scope.launch { emitAdLoaded(manager, adPlace) }

        // Replaces any running timer so the manager holds only the new one, which spans 4 h
        // (14,400,000 ms).
        manager.timer?.cancel()
        manager.timer = null

        val timer = ResumeAdTimer(manager, 4 * 60 * 60 * 1000L)
        manager.timer = timer
        timer.start()

        // The flag is cleared after showing so a later load does not show on its own.
        if (adState.showWhenLoaded) {
            manager.showAd(activity, adPlace)
            adState.showWhenLoaded = false
        }
    }
}
