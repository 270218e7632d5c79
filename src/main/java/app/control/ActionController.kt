package app.control

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/** The ads controller: loads and shows the app's ads. */
interface ActionController {
    val scope: CoroutineScope

    /** Asks for the user's consent where it is required, then starts the ads SDK. */
    suspend fun registerForConsent(activity: Activity)

    /** Preloads the banner or native ad of a layout place. */
    fun loadAd(activity: Activity, layoutName: String)

    /** Loads the interstitial of [placement]. */
    fun loadAd(activity: Activity, placement: String, preload: Boolean)

    /** Shows the interstitial of [placement] if one is ready, then runs [onDone]. */
    fun showInterstitial(activity: Activity, placement: String, onDone: () -> Unit = {})

    /** Keeps the slot an ad of [place] is shown in. */
    fun register(place: adplace.AdPlace, container: Any?)

    /** Shows the banner or native ad of a layout place. */
    fun show(activity: Activity, layoutName: String)

    /** Forgets the ads loaded so far. */
    fun reset()
}
