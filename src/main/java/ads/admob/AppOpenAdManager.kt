package ads.admob

import android.app.Activity
import android.content.Context
import android.util.Log
import app.actions.AdResult
import app.analytics.AnalyticsManager
import app.config.SettingsRepository
import app.control.ActionController
import app.core.EventFlow
import app.prefs.AppPreferences
import app.shortcut.AppSettings
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow

/** The app-open ads: the splash ad and the one shown when the app comes back. */
class AppOpenAdManager(
    val context: Context,
    val appSettings: SettingsRepository,
    val analytics: AnalyticsManager,
    val adController: ActionController,
    val preferences: AppPreferences,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** Results per placement: [AdResult]. */
    val adResults = EventFlow()

    /** Emits each time an app-open ad is dismissed. */
    val adStates = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    /** The activity in front, for the ad shown when the app comes back. */
    var currentActivity: Activity? = null

    var inSplash = false
    var splashCompleted = false

    /** Set when the app-open ad has been shown for this return to the app. */
    var appOpenShown = false
    var isShowingAd = false
        private set

    private val ads = HashMap<String, AppOpenAd>()
    private val loading = HashSet<String>()

    private val adsEnabled get() = (appSettings as AppSettings).adConfig().enabled

    fun loadAd(activity: Activity, placement: String) {
        if (!adsEnabled || placement in ads || !loading.add(placement)) return
        AppOpenAd.load(context, placement, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                loading.remove(placement)
                ads[placement] = ad
                adResults.emit(AdResult.Loaded(placement))
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading.remove(placement)
                Log.i("AdmobManager", "AppOpenAd $placement load failed; ${error.code}: ${error.message}")
                adResults.emit(AdResult.Failed(placement, false))
            }
        })
    }

    /** Shows the ad of [placement] if one is ready, then runs [onDone]. */
    fun showAd(activity: Activity, placement: String, onDone: () -> Unit = {}) {
        val ad = ads.remove(placement)
        if (!adsEnabled || ad == null || isShowingAd) {
            adResults.emit(AdResult.Skipped(placement))
            onDone()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                isShowingAd = true
                appOpenShown = true
            }

            override fun onAdDismissedFullScreenContent() {
                isShowingAd = false
                if (inSplash) splashCompleted = true
                adResults.emit(AdResult.Closed(placement))
                adStates.tryEmit(placement)
                onDone()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                isShowingAd = false
                adResults.emit(AdResult.Failed(placement, false))
                onDone()
            }
        }
        ad.show(activity)
    }
}
