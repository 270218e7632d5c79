package app.ads.extensions

import android.app.Activity
import app.control.ActionController

/** Loads the interstitial of an action ahead of its use. */
fun ActionController.registerAction(activity: Activity, placement: String) = loadAd(activity, placement, true)

/** Loads the inline ad of a list's ad row; [preload] asks for it ahead of the row's showing. */
fun ActionController.showAdsItemClick(activity: Activity, place: String, preload: Boolean) = loadAd(activity, layoutName = place)

/** Shows the inline ad of a list's ad row. */
fun ActionController.showVideoAdsItemClick(activity: Activity, place: String) = show(activity, place)
