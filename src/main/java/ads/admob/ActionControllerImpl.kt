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
import adplace.AdPlace
import adids.FormatAdIdConfig
import adplace.AdId
import adplace.BannerAdPlace
import adplace.NativeAdPlace
import ads.response.AdConfigLoader
import com.elnetra.base.config.remote.model.adplaces.AdPlaceModel
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.VideoOptions
import holder.BannerAdHolder
import adunits.NativeAdSlot
import nativeui.NativeUiDefaults
import adstate.BannerUiResource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import adplace.RewardedAdType
import adplace.RewardedInterstitialAdType
import adtypes.AdFormat
import adtypes.AdLoadFailure
import adtypes.AppOpenFormat
import adtypes.BannerFormat
import adtypes.InterstitialFormat
import adtypes.NativeFormat
import adtypes.RewardedFormat
import adtypes.RewardedInterstitialFormat
import app.ads.RewardedAdManager
import app.countdown.CountdownState
import app.dispatch.DispatchListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import time.TimeProvider

/** The ads controller: consent, the SDK's start, the banner and native places, and the full-screen ads (interstitial or rewarded) of each placement. */
class ActionControllerImpl(
    val context: Context,
    @JvmField val configSource: SettingsRepository,
    val analytics: AnalyticsManager,
    @JvmField val preferences: AppPreferences,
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
    val filledPlaces: SharedFlow<Any?> get() = places

    /** Places of clicked banner and native ads. */
    val placeAdClicks = MutableSharedFlow<String>(extraBufferCapacity = 8)

    /** Places of clicked full-screen ads. */
    val fullScreenAdClicks = MutableSharedFlow<String>(extraBufferCapacity = 8)

    /**
     * Load states of the banner and native places. The latest ones are replayed, so a screen that
     * collects after its place was asked for (preloaded by an earlier screen, or by its own setup)
     * still gets its state.
     */
    val placeEvents = MutableSharedFlow<BannerUiResource>(replay = 16, extraBufferCapacity = 16)

    /** The places' states, as the screens read them. */
    val adEvents: SharedFlow<BannerUiResource> get() = placeEvents

    /** The latest state of each place, by name. */
    private val states = HashMap<String, BannerUiResource>()

    /** The places being loaded or loaded, by name (BannerAdHolder, NativeAdSlot). */
    val adHolders = HashMap<String, Any>()

    private val configLoader by lazy {
        val settings = configSource as AppSettings
        AdConfigLoader(context, settings.countryTier(), NativeUiDefaults(), settings.formatAdIds())
    }

    init {
        scope.launch {
            placeEvents.collect { state ->
                states[placeName(state)] = state
                if (state is BannerUiResource.BannerLoaded || state is BannerUiResource.NativeLoaded) places.tryEmit(placeName(state))
            }
        }
    }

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
    private val rewarded = HashMap<String, RewardedAdManager>()
    private val loading = HashSet<String>()

    /** True while the least time between two interstitials runs ([ReopenCountdownTimer]). */
    @JvmField
    val intervalRunning = MutableStateFlow(false)
    private var intervalTimer: ReopenCountdownTimer? = null

    /** Set when the app goes to the background, cleared when it comes back. */
    @JvmField
    var inBackground = false

    private var showingFullScreen = false

    /** A full-screen ad of this controller is on screen. */
    fun isAdActive() = showingFullScreen

    private val adsEnabled get() = (configSource as AppSettings).adConfig().enabled && !preferences.isPremium()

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

    /**
     * Asks for the banner or native ad of a layout place. A place asked for before hands on its
     * state again (a failed one is tried again); a place that ads or the remote config turn off
     * has none.
     */
    override fun loadAd(activity: Activity, layoutName: String) {
        val known = states[layoutName]
        if (known != null && known !is BannerUiResource.AdUnavailable) {
            placeEvents.tryEmit(known)
            return
        }
        val place = adPlace(layoutName)
        if (!adsEnabled || !place.isEnable || isBlocked(if (place is BannerAdPlace) BannerFormat else NativeFormat)) {
            reportFailure(layoutName, 0)
            return
        }
        when (place) {
            is BannerAdPlace -> {
                val adView = AdView(activity).apply {
                    adUnitId = adUnitFor(place).id()
                    setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (activity.resources.configuration.screenWidthDp)))
                    adListener = object : AdListener() {
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            onLoadFailed(layoutName, BannerFormat, error)
                            reportFailure(layoutName, 0)
                        }

                        override fun onAdClicked() {
                            placeAdClicks.tryEmit(layoutName)
                        }
                    }
                }
                val holder = BannerAdHolder(place, 0, adView)
                adHolders[layoutName] = holder
                scope.launch {
                    BannerAdLoader(holder, this@ActionControllerImpl).run(this)
                    adView.loadAd(AdRequest.Builder().build())
                }
            }
            is NativeAdPlace -> {
                val slot = NativeAdSlot(place, 0)
                adHolders[layoutName] = slot
                scope.launch {
                    EmitNativePlaceEvent(this@ActionControllerImpl, place, 0).run()
                    val options = VideoOptions.Builder().setStartMuted(true).build()
                    @Suppress("UNCHECKED_CAST")
                    val loader = (NativeAdLoader(activity, this@ActionControllerImpl, slot, place.nativeMediaAspectRatio.option, options, null)
                        as suspend CoroutineScope.() -> Any)(this) as AdLoader
                    loader.loadAd(AdRequest.Builder().build())
                }
            }
            else -> reportFailure(layoutName, 0)
        }
    }

    /** The place's setup from the remote config; a place that it does not list is of [adType] (a small native ad). */
    fun adPlace(name: String, adType: String = "native"): adplace.AdPlace {
        val model = (configSource as AppSettings).adPlaces().firstOrNull { it.name == name } ?: AdPlaceModel(name = name, adType = adType)
        return configLoader.buildAdPlaceConfig(model)
    }

    /** The unit that the place requests: its first id that is set. */
    fun adUnitFor(place: adplace.AdPlace) = AdId(place.adUnitId)

    /** The format of a full-screen place: an interstitial unless the remote config makes it rewarded. */
    fun fullScreenFormat(placement: String) = when (adPlace(placement, "interstitial").adType) {
        RewardedAdType -> RewardedFormat
        RewardedInterstitialAdType -> RewardedInterstitialFormat
        else -> InterstitialFormat
    }

    /** A format is not requested while the back-off after its last failed load runs ([AdLoadFailureHandler]). */
    fun isBlocked(format: AdFormat): Boolean = with(preferences) {
        val until = when (format) {
            BannerFormat -> maxOf(bannerNoFillBlockedUntil, bannerErrorBlockedUntil)
            NativeFormat -> maxOf(nativeNoFillBlockedUntil, nativeErrorBlockedUntil)
            InterstitialFormat -> maxOf(interstitialNoFillBlockedUntil, interstitialErrorBlockedUntil)
            RewardedFormat -> maxOf(rewardedNoFillBlockedUntil, rewardedErrorBlockedUntil)
            RewardedInterstitialFormat -> maxOf(rewardedInterstitialNoFillBlockedUntil, rewardedInterstitialErrorBlockedUntil)
            AppOpenFormat -> maxOf(appOpenNoFillBlockedUntil, appOpenErrorBlockedUntil)
        }
        TimeProvider.now() < until
    }

    /** A load of [name] failed: its format backs off for the remote config's time. */
    fun onLoadFailed(name: String, format: AdFormat, error: LoadAdError) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = AdLoadFailureHandler(AdLoadFailure(name, format, error), this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The place [name] has no ad for slot [position]: its slot hides. */
    fun reportFailure(name: String, position: Int) {
        adHolders.remove(name)
        scope.launch { EmitAdPlaceEvent(this@ActionControllerImpl, name, position).run() }
    }

    private fun placeName(state: BannerUiResource) = when (state) {
        is BannerUiResource.BannerLoading -> state.place.name
        is BannerUiResource.NativeLoading -> state.place.name
        is BannerUiResource.BannerLoaded -> state.place.name
        is BannerUiResource.NativeLoaded -> state.place.name
        is BannerUiResource.AdUnavailable -> state.name
    }

    private val slots = HashMap<String, Any?>()

    /** The latest state of the ad of a layout place. */
    fun adState(layoutName: String): BannerUiResource? = states[layoutName]

    override fun register(place: AdPlace, container: Any?) {
        slots[place.name] = container
    }

    override fun show(activity: Activity, layoutName: String) = loadAd(activity, layoutName)

    /** Whether ads are shown (the place's ad is not hidden). */
    fun isEnabled(place: String): Boolean = adsEnabled && place !in hidden

    /** Loads the full-screen native ad of [place] for page [position]. */
    fun loadFullAd(activity: Activity, place: String, preload: Boolean, position: Int) = loadAd(activity, "${place}_$position")

    /**
     * Shows the interstitial of [placement], then reports it done on [adEventFlow] (also when
     * there is none to show, or it fails to show). A rewarded place reports it only when the reward
     * was earned.
     */
    fun handleAction(activity: Activity, placement: String) {
        if (fullScreenFormat(placement) != InterstitialFormat) return showRewarded(activity, placement)
        val ready = adsEnabled && interstitials.containsKey(placement) && !isPaced(placement)
        showInterstitial(activity, placement) {
            if (!ready) adEventFlow.tryEmit(adstate.ActionEvent.EventItem(placement, true, placement, adstate.ActionEvent.Dismiss))
        }
    }

    /** Hides the ad of a layout place: its slot hides, and a later request loads it again. */
    fun hideAd(layoutName: String) {
        hidden.add(layoutName)
        reportFailure(layoutName, 0)
    }

    private val hidden = HashSet<String>()

    /** The ad of [place] was shown in slot [index]. */
    fun markShown(place: AdPlace, index: Int) {
        shown[place.name] = index
    }

    override fun loadAd(activity: Activity, placement: String, preload: Boolean) {
        val format = fullScreenFormat(placement)
        if (!adsEnabled || placement in interstitials || placement in rewarded || isBlocked(format) || !loading.add(placement)) return
        // The unit that the remote config gives the place, as for the banner and native places.
        val unit = adUnitFor(adPlace(placement, "interstitial")).id()
        if (format != InterstitialFormat) return loadRewarded(placement, format, unit)
        InterstitialAd.load(context, unit, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                loading.remove(placement)
                interstitials[placement] = ad
                actionEvents.emit(ActionEvent.Loaded(placement))
                splashInfoAdEvents.tryEmit(placement)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading.remove(placement)
                Log.i("AdmobManager", "Interstitial $placement load failed; ${error.code}: ${error.message}")
                onLoadFailed(placement, InterstitialFormat, error)
                actionEvents.emit(ActionEvent.Failed(placement, false))
            }
        })
    }

    /** Loads the interstitial of [placement] when asked to, and shows it. */
    fun launchAction(activity: Activity, placement: String, preload: Boolean) {
        if (preload) loadAd(activity, placement, true)
        showInterstitial(activity, placement)
    }

    private fun loadRewarded(placement: String, format: AdFormat, unit: String) {
        RewardedAd.load(context, unit, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                loading.remove(placement)
                rewarded[placement] = RewardedAdManager(ad)
                actionEvents.emit(ActionEvent.Loaded(placement))
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading.remove(placement)
                onLoadFailed(placement, format, error)
                actionEvents.emit(ActionEvent.Failed(placement, false))
            }
        })
    }

    /**
     * Shows the rewarded ad of [placement]; once it is closed, the reward is reported only if the
     * user earned it. With no ad ready nothing is granted, and one is asked for.
     */
    private fun showRewarded(activity: Activity, placement: String) {
        val reward = rewarded.remove(placement)
        if (!adsEnabled || reward == null) {
            actionEvents.emit(ActionEvent.Skipped(placement))
            loadAd(activity, placement, true)
            return
        }
        reward.ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                showingFullScreen = true
            }

            override fun onAdClicked() {
                preferences.adClicked = true
                adClicks.emit(placement)
            }

            override fun onAdDismissedFullScreenContent() {
                showingFullScreen = false
                screenState.value = System.nanoTime()
                actionEvents.emit(ActionEvent.Closed(placement))
                if (reward.rewardEarned) {
                    adEventFlow.tryEmit(adstate.ActionEvent.EventItem(placement, true, placement, adstate.ActionEvent.Dismiss))
                    scope.launch { EmitRewardedEvent(this@ActionControllerImpl, placement).run() }
                }
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                showingFullScreen = false
                actionEvents.emit(ActionEvent.Failed(placement, false))
            }
        }
        reward.ad.show(activity, DispatchListener(reward, 3))
    }

    /** An interstitial of [placement] waits for the least time between two to pass, unless the place ignores it. */
    private fun isPaced(placement: String) = intervalRunning.value && !adPlace(placement, "interstitial").isIgnoreInterval

    /** Interstitials wait [millis] before the next one shows. */
    private fun startInterval(millis: Long) {
        intervalTimer?.cancel()
        if (millis <= 0) return
        intervalRunning.value = true
        intervalTimer = ReopenCountdownTimer(millis, this).also { it.start() }
    }

    override fun showInterstitial(activity: Activity, placement: String, onDone: () -> Unit) {
        val ad = if (isPaced(placement)) null else interstitials.remove(placement)
        if (!adsEnabled || ad == null) {
            actionEvents.emit(ActionEvent.Skipped(placement))
            onDone()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                showingFullScreen = true
            }

            override fun onAdClicked() {
                preferences.adClicked = true
                adClicks.emit(placement)
                fullScreenAdClicks.tryEmit(placement)
            }

            override fun onAdDismissedFullScreenContent() {
                showingFullScreen = false
                startInterval(CountdownState.totalTime)
                screenState.value = System.nanoTime()
                actionEvents.emit(ActionEvent.Closed(placement))
                adEventFlow.tryEmit(adstate.ActionEvent.EventItem(placement, true, placement, adstate.ActionEvent.Dismiss))
                onDone()
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                showingFullScreen = false
                actionEvents.emit(ActionEvent.Failed(placement, false))
                adEventFlow.tryEmit(adstate.ActionEvent.EventItem(placement, true, placement, adstate.ActionEvent.Dismiss))
                onDone()
            }
        }
        ad.show(activity)
    }

    /** Also starts the time until the first interstitial, from the countdown that the splash sets. */
    override fun reset() {
        startInterval(CountdownState.totalTime - CountdownState.elapsedTime)
        interstitials.clear()
        rewarded.clear()
        adHolders.clear()
        states.clear()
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
