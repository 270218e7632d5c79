/*
 * Runs the splash screen: it starts the remote config fetch and ad consent, inflates the splash
 * layout off the main path, and collects flows from the ad and config objects for the life of the
 * activity. Collected events call back through the companion functions, which update flags in
 * SplashViewModel and drive loadAdsWhenReady, handleAdResult, finishSplash and navigateWhenReady.
 * Every route to the next screen goes through router, which shows either the app open ad or the
 * interstitial and passes SplashStartupAction(this, 2) as the continuation. binding exists only
 * after background inflation finishes, so fetchRemoteConfig and startProgress must not run before
 * then.
 */
package com.elnetra.featurefirst.splash

import adconfig.AdPreloadMode

import app.control.ActionController

import ads.admob.AppOpenAdManager

import app.countdown.CountdownState

import app.analytics.AnalyticsManager

import databinding.ActivitySplashBinding
import databinding.FragmentSplashBinding

import dialog.NoInternetDialog

import helper.hideSystemBars
import helper.launchInLifecycle

import app.layout.OkLayoutInflater

import app.screen.Screen

import app.prefs.AppPreferences

import app.shortcut.AppSettings

import res.R

import ui.gone
import ui.start

import util.getLanguageCode
import util.logEvent

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

import com.elnetra.base.BaseApp

import dagger.hilt.android.AndroidEntryPoint

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.splash.SplashLaunchInfoSupplier
import app.splash.collectOfflineEventsWhileCreated
import app.splash.collectAdClicksWhileCreated
import app.splash.SplashLifecycleObserver
import app.splash.collectAdStatusWhileCreated
import app.splash.collectActionEventsWhileCreated
import app.splash.collectAppOpenResultsWhileCreated
import app.splash.SplashCountDownTimer
import app.splash.setupShortcutsInBackground
import app.splash.SplashStartupAction
import app.splash.SplashViewModel
import app.splash.checkNetwork
import app.splash.collectFetchState
import ads.admob.ActionControllerImpl

import javax.inject.Inject

import kotlinx.coroutines.launch

import android.os.Bundle
import android.util.Log

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Holds the splash flags and timings shared by the methods below; being a ViewModel, it
     * outlives a configuration change, unlike the plain fields of this activity.
     */
    val viewModel: SplashViewModel by viewModels()

    /**
     * Each dagger.Lazy creates its instance on the first get(), so nothing is built before a
     * method needs it.
     */
    @Inject lateinit var appPreferences: dagger.Lazy<AppPreferences>

    @Inject lateinit var adsManager: dagger.Lazy<ActionController>

    @Inject lateinit var analyticsManager: dagger.Lazy<AnalyticsManager>

    @Inject lateinit var appOpenAdManager: dagger.Lazy<AppOpenAdManager>

    @Inject lateinit var remoteConfigRepository: dagger.Lazy<AppSettings>

    /**
     * Assigned only in the inflateInBackground callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSplashBinding
    /**
     * Only one timer is kept: startProgress cancels any previous one before replacing it, and
     * handleAdResult may cancel it.
     */
    var progressTimer: SplashCountDownTimer? = null
    /**
     * The once-only guard for router; as an activity field it starts false again if the activity
     * is recreated.
     */
    private var isNavigated = false
    /** Logs the splash ad click once. */
    var adClickLogged = false
    /**
     * Registered during construction, because registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    /**
     * Read lazily so the intent is used after the activity is attached; a missing extra gives an
     * empty string.
     */
    val adUnitId by lazy {
        intent?.getStringExtra(KEY_AD_UNIT_ID)
            ?: ""
    }
    val nextScreenRoute by lazy { intent?.getStringExtra(KEY_NEXT_ROUTE) ?: "" }
    /**
     * A Lazy object rather than a delegate, so callers read it through action.value.
     */
    val action = lazy { intent?.getStringExtra(KEY_ACTION) ?: "" }
    /** Opened from the daily reminder. */
    val openedFromNotification = lazy { SplashLaunchInfoSupplier(this, 3)() as Boolean }
    /**
     * Enabled with an empty handler, so a back press does nothing while this callback is active.
     */
    private val backCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        }
    private val initialScreen by lazy { appPreferences.get().nextScreen }
    /**
     * NONE skips locking; the first access is setContentView in onCreate, before the inflate
     * callback uses it.
     */
    private val rootBinding by lazy(LazyThreadSafetyMode.NONE) { ActivitySplashBinding.inflate(layoutInflater) }
    /**
     * Cached on first use: router and startProgress read this snapshot, while other methods call
     * getSplashConfig() each time and may see newer values.
     */
    private val adConfig by lazy { remoteConfigRepository.get().getSplashConfig() }

    suspend fun splashShortcutLaunch() = setupShortcutsInBackground(this)

    suspend fun splashNetworkCheck() = checkNetwork(this)

    /**
     * Swaps the progress bar for the shimmer, then starts prepare, the fetchAndActivate call and
     * collectConfig on the repository scope, and consent registration on the controller scope.
     */
    fun fetchRemoteConfig() {
        binding.progressBar.gone()
        binding.shimmer.start()
        val repository = remoteConfigRepository.get()
        // Cleared before the fetch starts; onFetchCompleted runs afterwards with the task outcome.
        repository.isFetched = false
        repository.scope.launch {
            repository.prepare()
        }
        logEvent(repository.context, "remote_config_fetch")
        Log.e("RemoteConfigRepository", "fetch loading")
        repository.remoteConfig.instance
            .fetchAndActivate()
            .addOnFailureListener {
            }.addOnCompleteListener { task ->
                repository.onFetchCompleted(task.isSuccessful)
            }
        repository.scope.launch {
            repository.collectConfig()
        }
        val actionController = adsManager.get()
        actionController.scope.launch { actionController.registerForConsent(this@SplashActivity) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApp.currentScreen = Screen.SPLASH
        onBackPressedDispatcher.addCallback(this, backCallback)
        setContentView(rootBinding.root)

        ViewCompat.setOnApplyWindowInsetsListener(rootBinding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The root is padded by the system bar insets, because
            // setDecorFitsSystemWindows(false) below lets the window draw behind those bars.
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        hideSystemBars()
        // The observer is added only after binding is set; a newly added observer still receives
        // the lifecycle events up to the current state.
        OkLayoutInflater(this).inflateInBackground(R.layout.fragment_splash, null) { view ->
            binding = FragmentSplashBinding.bind(view)
            rootBinding.root.addView(view)
            lifecycle.addObserver(SplashLifecycleObserver(this))
        }
        // The cast reaches the flows of ActionControllerImpl and throws if another
        // ActionController is injected.
        val actionController = adsManager.get() as ActionControllerImpl
        // lifecycleScope cancels these collectors when the activity is destroyed.
        lifecycleScope.launch { collectFetchState(remoteConfigRepository.get().fetchState, this@SplashActivity) }
        lifecycleScope.launch { collectAdStatusWhileCreated(this@SplashActivity, actionController.adStatus, this@SplashActivity) }
        lifecycleScope.launch { collectAppOpenResultsWhileCreated(this@SplashActivity, appOpenAdManager.get().adResults, this@SplashActivity) }
        lifecycleScope.launch { collectActionEventsWhileCreated(this@SplashActivity, actionController.actionEvents, this@SplashActivity) }
        lifecycleScope.launch { collectAdClicksWhileCreated(this@SplashActivity, actionController.adClicks, this@SplashActivity) }
        lifecycleScope.launch { collectOfflineEventsWhileCreated(this@SplashActivity, actionController.offlineEvents, this@SplashActivity) }
    }

    /** The offline dialog: retry checks the connection again. */
    fun showNoInternetDialog() {
        val dialog = NoInternetDialog()
        dialog.setOnRetryListener {
            // Each retry creates a new SplashStartupAction and invokes it.
            SplashStartupAction(this, 0).invoke()
        }
        dialog.setOnCloseListener {
            // Closing the dialog goes through finishSplash, which may route on to the next screen.
            finishSplash()
        }
        dialog.show(supportFragmentManager, NoInternetDialog::class.java.simpleName)
    }

    /**
     * Only the first call acts on the result; each later call falls through to finishSplash.
     */
    fun handleAdResult(success: Boolean) {
        if (viewModel.adResultHandled) {
            finishSplash()
            return
        }

        viewModel.adResultHandled = true

        if (success) {
            viewModel.waitingForAd = true
            if (viewModel.splashResumed) {
                // Example: with totalMillis 3200 the timer is cancelled only once elapsedMillis
                // exceeds 3195; earlier, it keeps running while router starts, and its later calls
                // into router return at the isNavigated guard.
                if (viewModel.elapsedMillis > viewModel.totalMillis - 5) {
                    progressTimer?.cancel()
                }
                launchInLifecycle {
                    router()
                }
            } else {
                // When the splash is not resumed, the timer is only cancelled and no route starts
                // here.
                progressTimer?.cancel()
            }
        } else {
            onAdSkipped()
        }
    }

    fun onAdSkipped() {
        viewModel.adClosed = false
        viewModel.adSkipped = true
        // adSkipped is true, so navigateWhenReady always calls router.
        navigateWhenReady()
    }

    fun finishSplash() {
        // timerRunning set true and adClosed cleared let navigateWhenReady route as soon as
        // elapsedMillis reaches minimumMillis, or once the timer has finished with no ad pending.
        viewModel.timerRunning = true
        viewModel.adClosed = false
        viewModel.adSkipped = false
        showBottomAnchoredAds()
        navigateWhenReady()
    }

    fun showBottomAnchoredAds() {
        // The UNINSTALL action takes precedence; otherwise these layouts load only when the
        // language condition in loadAdsWhenReady is false, so the two methods never load the same
        // group.
        when {
            action.value == "UNINSTALL" ->
                adsManager.get().loadAd(
                    this,
                    layoutName = "uninstall_anchored_bottom"
                )

            !getLanguageCode(this).isBlank() &&
                !remoteConfigRepository.get().getSplashConfig().alwaysShowLanguage -> {
                adsManager.get().loadAd(
                    this,
                    layoutName = "translate_inline"
                )
                adsManager.get().loadAd(
                    this,
                    layoutName = "home_anchored_bottom"
                )
            }
        }
    }

    fun loadAdsWhenReady() {
        // Nothing happens until both flags are true; each call where both hold reloads the ads and
        // restarts the timer.
        if (viewModel.preloadDone && viewModel.navigationDone) {
            val configAdsInterstitial = remoteConfigRepository.get().getInterstitialConfig()
            CountdownState.startTime = 0L
            CountdownState.pausedTime = 0L
            CountdownState.elapsedTime = configAdsInterstitial.elapsedTime
            CountdownState.totalTime = configAdsInterstitial.totalTime
            // CountdownState is reset from the interstitial config before the controller is reset
            // and the new preload begins.
            adsManager.get().reset()

            if (appPreferences.get().shouldShowAboutDetective) {
                // SPLASH_DELAY preloads the app open ad; any other mode preloads the interstitial
                // for nextScreenRoute, matching what router shows when adRequestHandled is false.
                if (remoteConfigRepository.get().getSplashConfig().aboutDetectiveAdType == AdPreloadMode.SPLASH_DELAY) {
                    appOpenAdManager.get()
                        .loadAd(this, adUnitId)
                } else {
                    adsManager
                        .get()
                        .loadAd(
                            this,
                            nextScreenRoute,
                            true
                        )
                }
            } else {
                if (remoteConfigRepository.get().getSplashConfig().defaultAdType == AdPreloadMode.SPLASH_DELAY) {
                    appOpenAdManager.get()
                        .loadAd(this, adUnitId)
                } else {
                    adsManager
                        .get()
                        .loadAd(
                            this,
                            nextScreenRoute,
                            true
                        )
                }
            }
            // The language screen ads load when no language code is saved or the config forces the
            // language screen.
            if (getLanguageCode(this).isBlank() ||
                remoteConfigRepository.get().getSplashConfig().alwaysShowLanguage
            ) {
                adsManager.get().loadAd(
                    this,
                    layoutName = "change_language_anchored_bottom"
                )
                if (!remoteConfigRepository.get().getLanguageConfig().singleLanguageScreen) {
                    adsManager.get().loadAd(
                        this,
                        layoutName = "change_language_2_anchored_bottom"
                    )
                }
            }

            // The timer starts only when the splash is resumed.
            if (viewModel.splashResumed) {
                startProgress()
            }
        }
    }

    fun navigateWhenReady() {
        when {
            // Example: with minimumMillis 2000, timerRunning true and elapsedMillis 1500, no
            // branch matches unless adSkipped is set; at 2000 the first branch routes.
            viewModel.elapsedMillis >= viewModel.minimumMillis && viewModel.timerRunning -> router()
            viewModel.timerFinished && !viewModel.waitingForAd && !viewModel.adClosed -> router()
            viewModel.adSkipped -> router()
        }
    }

    /**
     * In SPLASH_DELAY mode the open ad is shown unless adRequestHandled is set; in other modes the
     * interstitial is shown unless it is set. The ad runs the navigation when it is done; only the
     * first call shows one. The detective and default paths differ only in which
     * config field they read.
     */
    fun router() {
        // The flag is set before any ad is shown, so later calls from the timer, handleAdResult or
        // navigateAfterAd return here.
        if (isNavigated) return
        isNavigated = true
        val next = SplashStartupAction(this, 2)
        if (appPreferences.get().shouldShowAboutDetective) {
            if (adConfig.aboutDetectiveAdType == AdPreloadMode.SPLASH_DELAY) {
                if (viewModel.adRequestHandled) {
                    adsManager.get().showInterstitial(this, nextScreenRoute, next)
                } else {
                    appOpenAdManager.get()
                        .showAd(this, adUnitId, next)
                }
            } else {
                if (viewModel.adRequestHandled) {
                    appOpenAdManager.get()
                        .showAd(this, adUnitId, next)
                } else {
                    adsManager.get().showInterstitial(this, nextScreenRoute, next)
                }
            }
        } else {
            if (adConfig.defaultAdType == AdPreloadMode.SPLASH_DELAY) {
                if (viewModel.adRequestHandled) {
                    adsManager.get().showInterstitial(this, nextScreenRoute, next)
                } else {
                    appOpenAdManager.get()
                        .showAd(this, adUnitId, next)
                }
            } else {
                if (viewModel.adRequestHandled) {
                    appOpenAdManager.get()
                        .showAd(this, adUnitId, next)
                } else {
                    adsManager.get().showInterstitial(this, nextScreenRoute, next)
                }
            }
        }
    }

    /**
     * Example: splashTime 3 and tickInterval 1 give baseTime 3000, extra (3 / 1 - 1) * 100 = 200,
     * totalMillis 3200 and tickIntervalMillis 1000.
     */
    fun startProgress() {
        binding.shimmer.gone()
        binding.progressBar.start()

        val tickInterval = adConfig.tickInterval

        val baseTime = adConfig.splashTime * 1000L
        // Extra time added for each tick of the splash duration
        val extra = (adConfig.splashTime / tickInterval - 1L) * 100L

        viewModel.totalMillis = baseTime + extra
        viewModel.minimumMillis = adConfig.minimumTime * 1000L
        viewModel.tickIntervalMillis = tickInterval * 1000L

        val transitionTimeInMillis = adConfig.transitionTime * 1000L

        binding.progressBar.progress = 0
        // The bar maximum is one tick, not totalMillis, so the bar measures progress within a
        // single tick.
        binding.progressBar.max = viewModel.tickIntervalMillis.toInt()
        // The old timer is cancelled first so that two timers never run at once.
        progressTimer?.cancel()
        progressTimer = null
        progressTimer =
            SplashCountDownTimer(
                activity = this,
                finishAtMillis = transitionTimeInMillis,
                totalMillis = viewModel.totalMillis
            ).apply {
                start()
            }
    }

    companion object {
        /**
         * These keys name the intent extras read by adUnitId, nextScreenRoute and action.
         */
        private const val KEY_AD_UNIT_ID = "AD_UNIT_ID"
        private const val KEY_NEXT_ROUTE = "NEXT_ROUTE"
        private const val KEY_ACTION = "KEY_SHORTCUT_TARGET_SCREEN"

        /**
         * Same gate as loadAdsWhenReady: nothing loads until preloadDone and navigationDone are
         * both true.
         */
        fun onReadyToProceed(activity: SplashActivity) = activity.loadAdsWhenReady()

        /**
         * Forwards to the instance method, so only the first result counts.
         */
        fun handleAdResult(activity: SplashActivity, success: Boolean) = activity.handleAdResult(success)

        fun showNoInternetDialog(activity: SplashActivity) = activity.showNoInternetDialog()

        /** The wait for the splash ad is over: show it, then go on. */
        fun navigateAfterAd(activity: SplashActivity) = activity.router()

        /** Leaves the splash for the next screen. */
        fun navigateNext(activity: SplashActivity) = SplashStartupAction(activity, 2).invoke()
    }
}
