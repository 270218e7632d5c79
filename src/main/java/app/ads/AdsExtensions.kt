package app.ads

import android.app.Activity
import app.control.ActionController
import com.elnetra.base.ui.BaseFeatureActivity

/** The ads of the screens' bottom banners. */
object AdsExtensions {
    /** Shows the anchored banner of [place] (slot [slot]) at the screen's bottom. */
    fun showAnchoredBanner(controller: ActionController, activity: Activity, place: String, slot: Int, collapsible: Boolean, kind: Int) =
        controller.show(activity, place)

    fun preloadAnchoredBanner(controller: ActionController, activity: Activity, place: String, collapsible: Boolean, kind: Int) =
        controller.loadAd(activity, layoutName = place)

    /** A full-screen ad is over the activity. */
    fun isAdShowing(activity: Activity): Boolean =
        (activity as? BaseFeatureActivity<*, *>)?.appOpenAdManagerLazy?.get()?.isShowingAd == true
}
