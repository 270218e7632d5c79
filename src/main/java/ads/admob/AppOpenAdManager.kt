package ads.admob

import adtypes.AppOpenFormat
import adunits.AdHolder
import android.app.Activity
import android.content.Context
import android.util.Log
import app.actions.AdResult
import app.analytics.AnalyticsManager
import app.config.SettingsRepository
import app.control.ActionController
import app.core.EventFlow
import app.countdown.AdState
import app.prefs.AppPreferences
import app.shortcut.AppSettings
import com.elnetra.base.BaseApp
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The app-open ads: the splash ad and the one shown when the app comes back ("reopen_app", see
 * [AppForegroundObserver]).
 */
class AppOpenAdManager(
    val context: Context,
    @JvmField val configSource: SettingsRepository,
    @JvmField val analytics: AnalyticsManager,
    @JvmField val adController: ActionController,
    @JvmField val preferences: AppPreferences,
) {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val appSettings get() = configSource as AppSettings
    val adsManager get() = adController as ActionControllerImpl

    /** Results per placement: [AdResult]. */
    val adResults = EventFlow()

    /** Emits each time an app-open ad is dismissed. */
    val adStates = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    /** The activity in front, for the ad shown when the app comes back. */
    @JvmField
    var currentActivity: Activity? = null

    /** The splash runs; until its own ad is done, no ad shows when the app comes back. */
    var inSplash = false
    var splashCompleted = false

    /** Set when the app comes back through the splash, which shows its own ad instead. */
    var appOpenShown = false

    @JvmField
    var isShowingAd = false

    /** No app-open ad when the app comes back, and no preload for it. */
    @JvmField
    var reopenDisabled = false

    @JvmField
    var skipNextSplashEvent = false

    /** Lets the loaded ads go after four hours, when they are too old to show. */
    var timer: ResumeAdTimer? = null

    /** The ad of each place, by name. */
    @JvmField
    val adHolders = HashMap<String, AdHolder>()

    private val adsEnabled get() = appSettings.adConfig().enabled && !preferences.isPremium()

    fun loadAd(activity: Activity, placement: String) {
        val state = adHolders.getOrPut(placement) { AdState(adsManager.adPlace(placement, "app_open")) } as AdState
        if (!adsEnabled || state.isLoading || state.appOpenAd != null) return
        if (adsManager.isBlocked(AppOpenFormat)) return reportFailure(placement)
        state.isLoading = true
        AppOpenAd.load(context, adsManager.adUnitFor(state.adPlace).id(), AdRequest.Builder().build(),
            AppOpenLoadCallback(placement, System.currentTimeMillis(), state, this, activity))
    }

    /**
     * Shows the ad of [placement] if one is ready, then runs [onDone]. The ad of a return to the
     * app waits while one is loading; it is left out while the splash or another full-screen ad
     * shows, and once after the app left a first-run screen or came back through the splash.
     */
    @JvmOverloads
    fun showAd(activity: Activity, placement: String, onDone: () -> Unit = {}) {
        val state = adHolders[placement] as AdState?
        if (placement == REOPEN) {
            val leftOut = inSplash && !splashCompleted || !BaseApp.showAppOpenAds || appOpenShown || adsManager.isAdActive()
            BaseApp.showAppOpenAds = true
            appOpenShown = false
            if (leftOut) return onDone()
            if (state != null && state.isLoading) {
                state.showWhenLoaded = true
                return
            }
        }
        val ad = state?.appOpenAd
        if (!adsEnabled || ad == null || isShowingAd) {
            adResults.emit(AdResult.Skipped(placement))
            onDone()
            return
        }
        scope.launch { showAppOpenAd(placement, state, FullScreenCallback(this@AppOpenAdManager, placement, onDone), activity, this@AppOpenAdManager) }
    }

    /** The ad of [placement] could not be loaded. */
    fun reportFailure(placement: String) {
        adResults.emit(AdResult.Failed(placement, false))
    }

    companion object {
        const val REOPEN = "reopen_app"
    }
}

/** Follows one show of an app-open ad. */
class FullScreenCallback(
    private val manager: AppOpenAdManager,
    private val placement: String,
    private val onDone: () -> Unit,
) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        manager.isShowingAd = true
    }

    override fun onAdDismissedFullScreenContent() {
        manager.isShowingAd = false
        manager.adHolders[placement]?.reset()
        if (manager.inSplash) manager.splashCompleted = true
        manager.adResults.emit(AdResult.Closed(placement))
        manager.adStates.tryEmit(placement)
        onDone()
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        manager.isShowingAd = false
        manager.adHolders[placement]?.reset()
        Log.i("AdmobManager", "AppOpenAd $placement show failed; ${error.code}: ${error.message}")
        manager.adResults.emit(AdResult.Failed(placement, false))
        onDone()
    }
}

/** Logs what an app-open ad ([kind] 5) paid. */
class PaidEventListener(private val kind: Int, private val ad: AppOpenAd, private val manager: AppOpenAdManager) :
    com.google.android.gms.ads.OnPaidEventListener {
    override fun onPaidEvent(value: com.google.android.gms.ads.AdValue) {
        manager.analytics.logEvent("paid_ad_impression")
    }
}
