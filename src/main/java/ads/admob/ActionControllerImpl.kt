package ads.admob

import android.app.Activity
import android.content.Context
import android.util.Log
import app.actions.ActionEvent
import app.actions.AdStatus
import app.analytics.AnalyticsManager
import app.config.SettingsRepository
import app.control.ActionController
import app.core.EventFlow
import app.core.EventSource
import app.prefs.AppPreferences
import app.shortcut.AppSettings
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.ump.ConsentInformation
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import adstate.AdPlace
import adstate.BannerUiResource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The ads controller: consent, the SDK's start, and the interstitials of each placement. */
class ActionControllerImpl(
    val context: Context,
    val configSource: SettingsRepository,
    val analytics: AnalyticsManager,
    val preferences: AppPreferences,
) : ActionController {
    val appSettings: SettingsRepository get() = configSource

    override val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    lateinit var consentInformation: ConsentInformation

    /** Consent and SDK progress: [AdStatus]. */
    val adStatus = EventFlow()

    /** Interstitial results: [ActionEvent]. */
    val actionEvents = EventFlow()

    /** Placements of clicked ads. */
    val adClicks = EventFlow()

    /** Raised when ads are asked for while the device is offline. */
    val offlineEvents = EventSource()

    private val screenState = MutableStateFlow<Any?>(0)

    /** Changes each time a full-screen ad is dismissed, so that the screen under it refreshes. */
    val screenStateFlow: StateFlow<Any?> get() = screenState

    private val places = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    /** Names of the layout places that got an ad. */
    val messageFlow: SharedFlow<Any?> get() = places

    /** Places of clicked banner and native ads. */
    val adFlow = MutableSharedFlow<String>(extraBufferCapacity = 8)

    /** Places of clicked full-screen ads. */
    val introFlow = MutableSharedFlow<String>(extraBufferCapacity = 8)

    /** Load states of the layout places. */
    val adLoadStateFlow = MutableSharedFlow<BannerUiResource>(extraBufferCapacity = 16)

    /** The banner and native ad states, under the name the screens use. */
    val adEvents: SharedFlow<BannerUiResource> get() = adLoadStateFlow

    /** Messages for the user about the ads (a reward that could not be given, ...). */
    val messages = MutableSharedFlow<String>(extraBufferCapacity = 8)

    /** Finished interstitials, as item events named after their placement. */
    val adEventFlow = MutableSharedFlow<adstate.ActionEvent>(extraBufferCapacity = 16)

    private val shown = HashMap<String, Int>()

    val splashEvents = MutableSharedFlow<Any>(extraBufferCapacity = 8)
    val rewardedAdEvents = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    /**
     * The splash counts its navigation as done when this fires. Consent does not raise it:
     * [AdStatus.Shown] reports consent, and the splash goes on only when the config fetch also
     * reports back, so a consent that came first would otherwise skip that step.
     */
    val noticeAdEvents = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    /** An interstitial for the splash is ready. */
    val splashInfoAdEvents = MutableSharedFlow<Any>(extraBufferCapacity = 8)

    var initialized = false
        private set
    private var initializing = false

    private val interstitials = HashMap<String, InterstitialAd>()
    private val loading = HashSet<String>()
    private val layoutPlaces = HashSet<String>()

    private val adsEnabled get() = (configSource as AppSettings).adConfig().enabled

    override suspend fun registerForConsent(activity: Activity) {
        RequestConsentInfo(this, activity).run()
    }

    /** After consent: the notice is done and ads may be requested. */
    fun onConsentDone() {
        adStatus.emit(AdStatus.Shown)
    }

    fun onInitializationComplete(status: InitializationStatus) {
        initialized = true
        initializing = false
        adStatus.emit(AdStatus.Loaded)
    }

    /** The SDK failed to start: try again a little later. */
    fun retryInitialization() {
        initializing = false
        adStatus.emit(AdStatus.Failed)
        scope.launch {
            delay(RETRY_MILLIS)
            initializeAds(this@ActionControllerImpl)
        }
    }

    override fun loadAd(activity: Activity, layoutName: String) {
        if (adsEnabled && layoutPlaces.add(layoutName)) {
            places.tryEmit(layoutName)
            val state = BannerUiResource.NativeLoaded(AdPlace(layoutName), 0)
            states[layoutName] = state
            adLoadStateFlow.tryEmit(state)
        }
    }

    private val slots = HashMap<String, Any?>()

    private val states = HashMap<String, BannerUiResource>()

    /** The latest state of the ad of a layout place. */
    fun adState(layoutName: String): BannerUiResource? = states[layoutName]

    override fun register(place: AdPlace, container: Any?) {
        slots[place.name] = container
    }

    override fun show(activity: Activity, layoutName: String) = loadAd(activity, layoutName)

    private val fullAdState = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    /** States of the full-screen native ads ([BannerUiResource]). */
    val stateFlow: SharedFlow<Any?> get() = fullAdState

    /** Whether ads are shown (the place's ad is not hidden). */
    fun isEnabled(place: String): Boolean = adsEnabled && place !in hidden

    /** Loads the full-screen native ad of [place] for page [position]. */
    fun loadFullAd(activity: Activity, place: String, preload: Boolean, position: Int) {
        if (!adsEnabled) return
        val name = "${place}_$position"
        if (layoutPlaces.add(name)) fullAdState.tryEmit(BannerUiResource.NativeLoaded(AdPlace(name), 0))
    }

    /**
     * Shows the interstitial of [placement], then reports it done on [adEventFlow] (also when
     * there is none to show).
     */
    fun handleAction(activity: Activity, placement: String) {
        val ready = adsEnabled && interstitials.containsKey(placement)
        showInterstitial(activity, placement) {
            if (!ready) adEventFlow.tryEmit(adstate.ActionEvent.EventItem(placement, true, placement, adstate.ActionEvent.Dismiss))
        }
    }

    /** Hides the ad of a layout place. */
    fun hideAd(layoutName: String) {
        layoutPlaces.remove(layoutName)
        hidden.add(layoutName)
    }

    private val hidden = HashSet<String>()

    /** The ad of [place] was shown in slot [index]. */
    fun markShown(place: AdPlace, index: Int) {
        shown[place.name] = index
    }

    override fun loadAd(activity: Activity, placement: String, preload: Boolean) {
        if (!adsEnabled || placement in interstitials || !loading.add(placement)) return
        InterstitialAd.load(context, placement, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loading.remove(placement)
                interstitials[placement] = ad
                actionEvents.emit(ActionEvent.Loaded(placement))
                splashInfoAdEvents.tryEmit(placement)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading.remove(placement)
                Log.i("AdmobManager", "Interstitial $placement load failed; ${error.code}: ${error.message}")
                actionEvents.emit(ActionEvent.Failed(placement, false))
            }
        })
    }

    /** Loads the interstitial of [placement] when asked to, and shows it. */
    fun launchAction(activity: Activity, placement: String, preload: Boolean) {
        if (preload) loadAd(activity, placement, true)
        showInterstitial(activity, placement)
    }

    override fun showInterstitial(activity: Activity, placement: String, onDone: () -> Unit) {
        val ad = interstitials.remove(placement)
        if (!adsEnabled || ad == null) {
            actionEvents.emit(ActionEvent.Skipped(placement))
            onDone()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdClicked() {
                adClicks.emit(placement)
                introFlow.tryEmit(placement)
            }

            override fun onAdDismissedFullScreenContent() {
                screenState.value = System.nanoTime()
                actionEvents.emit(ActionEvent.Closed(placement))
                adEventFlow.tryEmit(adstate.ActionEvent.EventItem(placement, true, placement, adstate.ActionEvent.Dismiss))
                onDone()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                actionEvents.emit(ActionEvent.Failed(placement, false))
                onDone()
            }
        }
        ad.show(activity)
    }

    override fun reset() {
        interstitials.clear()
        layoutPlaces.clear()
    }

    companion object {
        private const val RETRY_MILLIS = 5_000L

        /** Starts the ads SDK once; later calls while it starts or after it started do nothing. */
        fun initializeAds(manager: ActionControllerImpl) {
            if (manager.initialized || manager.initializing) return
            manager.initializing = true
            manager.onConsentDone()
            manager.scope.launch(block = AdsInitializer(manager, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}

/** The consent step calls the controller by this name. */
typealias AdsManager = ActionControllerImpl
