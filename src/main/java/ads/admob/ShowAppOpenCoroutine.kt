/*
 * Shows the stored app open ad after the place's pre-show delay, then cancels and clears the
 * manager's timer.
 */
package ads.admob

import android.app.Activity
import android.util.Log
import app.countdown.AdState
import adplace.AppOpenAdPlace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showAppOpenAd(
    adPlace: String,
    adState: AdState,
    callback: FullScreenCallback,
    activity: Activity,
    manager: AppOpenAdManager,
) {
    val delay = (adState.adPlace as AppOpenAdPlace).appOpenDelayBeforeShowMillis
    Log.i("AdmobManager", "AppOpenAd $adPlace delay before show $delay")
    withContext(Dispatchers.IO) { awaitPaidDelay(adState) }
    Log.i("AdmobManager", "AppOpenAd $adPlace start show ")
    // The callback is attached before show so it gets the full screen events. If appOpenAd is
    // null, nothing shows, but the timer is still cancelled.
    adState.appOpenAd?.fullScreenContentCallback = callback
    adState.appOpenAd?.show(activity)

    manager.timer?.cancel()
    manager.timer = null
}
