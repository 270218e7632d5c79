package app.ads

import ads.admob.ActionControllerImpl
import android.app.Activity
import androidx.lifecycle.Lifecycle
import app.control.ActionController
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import com.elnetra.base.ui.BaseFeatureActivity
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.launch

/** Lifecycle-bound coroutines for the screens that follow ad events. */
object AdsHelper {
    /** Runs [block] each time the owner reaches [state], cancelling it when the owner drops below. */
    suspend fun repeatOnLifecycle(owner: LifecycleOwner, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(state, block)

    /** A screen that shows ads: starts the ads SDK if consent allows ads and it is not started. */
    @JvmStatic
    fun init(activity: BaseFeatureActivity<*, *>) {
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            ActionControllerImpl.initializeAds(activity.adsManager)
        }
    }

    /** The screen is in front: the app-open ad shows over it when the app comes back. */
    @JvmStatic
    fun refresh(activity: BaseFeatureActivity<*, *>) {
        activity.appOpenAdManagerLazy.get().currentActivity = activity
    }

    /** Loads the banner or native ad of a place. */
    fun loadAd(controller: ActionController, activity: Activity, place: String) = controller.loadAd(activity, layoutName = place)

    /** Shows the banner or native ad of a place; [slot] numbers repeated places. */
    fun showAd(controller: ActionController, activity: Activity, place: String, slot: Int) =
        controller.show(activity, if (slot == 0) place else "${place}_$slot")

    /** Loads the interstitial of an action place ahead of its use. */
    fun prepareAd(controller: ActionController, activity: Activity, place: String) =
        controller.loadAd(activity, place, true)

    /** Loads the anchored banner of a place; [hasBannerFlex] asks for the flexible size. */
    fun loadBanner(controller: ActionController, activity: Activity, place: String, hasBannerFlex: Boolean = false) =
        controller.loadAd(activity, layoutName = place)

    fun hideBanner(controller: ActionController, activity: Activity, place: String, collapsible: Boolean) =
        (controller as ActionControllerImpl).hideAd(place)

    fun hideInlineAds(controller: ActionController, place: String) = (controller as ActionControllerImpl).hideAd(place)

    /** The latest state of the inline ad of [place], if it was asked for. */
    fun getInlineAdResource(controller: ActionController, place: String) = (controller as ActionControllerImpl).adState(place)

    /** Asks again for the inline ad of a list once it is back in front. */
    fun refreshInlineAd(controller: ActionController, activity: Activity, place: String) = controller.show(activity, place)

    fun launchInLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        owner.lifecycleScope.launch(block = block)
    }
}
