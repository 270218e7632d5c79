package ads

import ads.admob.ActionControllerImpl
import android.app.Activity
import helper.hideSystemBars

/** Shows the native ad of a place (loading it first if needed). */
fun ActionControllerImpl.showNativeAd(activity: Activity, place: String) = loadAd(activity, layoutName = place)

/** Loads the native ad of a place ahead of its screen; [slot] numbers repeated places. */
fun ActionControllerImpl.preloadNativeAd(activity: Activity, place: String, slot: Int = 0) =
    loadAd(activity, layoutName = if (slot == 0) place else "${place}_$slot")

fun ActionControllerImpl.preloadInterstitialAd(activity: Activity, place: String) = loadAd(activity, place, true)

fun ActionControllerImpl.hideNativeAd(activity: Activity, place: String, keep: Boolean) {
    if (!keep) hideAd(place)
}

fun hideSystemBars(activity: Activity) = activity.hideSystemBars()
