/*
 * Gives names to ActionControllerImpl's loadAd and hideAd calls by kind of place, and hides the
 * navigation bar.
 */
package utils

import ads.admob.ActionControllerImpl
import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Anchored banners and inline ads (below) make the same call, with the place as layoutName.
 */
fun ActionControllerImpl.loadAnchoredBanner(activity: Activity, place: String) = loadAd(activity, layoutName = place)

fun ActionControllerImpl.loadInline(activity: Activity, place: String) = loadAd(activity, layoutName = place)

/**
 * The place goes in positionally, with true as the third argument.
 */
fun ActionControllerImpl.preloadAction(activity: Activity, place: String) = loadAd(activity, place, true)

/**
 * The activity is not used; only the place is passed on.
 */
fun ActionControllerImpl.hideBanner(activity: Activity, place: String) = hideAd(place)

/** Hides the navigation bar; a swipe shows it for a moment. */
fun hideNavigationBar(activity: Activity) {
    val controller = WindowCompat.getInsetsController(activity.window, activity.window.decorView)
    // The behavior is set before hiding, so a swipe shows the bars again.
    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    controller.hide(WindowInsetsCompat.Type.navigationBars())
}
