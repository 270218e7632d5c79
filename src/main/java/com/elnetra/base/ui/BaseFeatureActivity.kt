/*
 * Base activity for feature screens. It wires injected services, lifecycle logging, Glide
 * lifecycle calls, ad containers and fragment navigation around a typed view model. onCreate shows
 * a loading layout, registers fragment trackers and an optional back callback, then inflates the
 * real layout in the background and hands it to an init coroutine. Subclasses supply the layout,
 * root view, event handling and ad hooks. Hooks such as onReady, handleStart and handleResume load
 * or hide ads, replay a pending event and relaunch after a long background. Services are resolved
 * lazily and read through casting getters.
 */
package com.elnetra.base.ui

import ads.admob.ActionControllerImpl
import ads.admob.AppOpenAdManager
import app.ads.AdsHelper
import app.control.ActionController
import adstate.ActionEvent
import adstate.BannerUiResource
import app.analytics.AnalyticsManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowInfoTracker
import appstate.FragmentTracking
import app.work.NetworkClient
import com.bumptech.glide.Glide
import com.elnetra.base.R
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.ui.MainActivity
import app.shortcut.AppSettings
import crash.ActivityExceptionHandler
import dagger.Lazy
import event.ScreenEvent
import app.layout.OkLayoutInflater
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.FragmentLifecycleTracker
import navigation.LaunchScreen
import app.prefs.AppPreferences
import app.main.ActivityBackCallback
import app.main.collectScreenEventsWhileCreated
import app.main.ActivityInitCoroutine
import app.main.ActivityLazyProvider
import app.main.ScreenViewModel
import app.main.ClearTimestampCoroutine
import app.main.collectFilledPlacesWhileCreated
import app.main.collectNetworkStateWhileResumed
import app.main.collectScreenStateWhileStarted
import app.main.collectWindowInfoWhileStarted
import app.concurrent.ExecutorProvider
import time.TimeProvider
import app.analytics.Analytics
import app.navigation.TransitionType
import app.dispatch.ViewUtils
import app.screen.ScreenCover

abstract class BaseFeatureActivity<E : ScreenEvent, VM : ScreenViewModel> : AppCompatActivity() {

    /**
     * Always true, so the ad refresh in onCreate and onWindowFocusChanged depends only on
     * viewModel.canShowAds().
     */
    val consentEnabled = true

    @Inject
    lateinit var appPreferencesLazy: dagger.Lazy<AppPreferences>

    @Inject
    lateinit var adsManagerLazy: dagger.Lazy<ActionController>

    @Inject
    lateinit var analyticsManagerLazy: dagger.Lazy<AnalyticsManager>

    @Inject
    lateinit var remoteConfigRepositoryLazy: dagger.Lazy<AppSettings>

    @Inject
    lateinit var networkConnectionManagerLazy: dagger.Lazy<NetworkClient>

    @Inject
    lateinit var appExecutorsLazy: dagger.Lazy<ExecutorProvider>

    @Inject
    lateinit var appOpenAdManagerLazy: dagger.Lazy<AppOpenAdManager>


    /**
     * Each delegate is built on first read by calling its provider. The typed getters further down
     * cast the result, so a provider that returns another type fails at that cast.
     */
    private val preferencesDelegate by lazy(ActivityLazyProvider(this, 0))
    private val actionControllerDelegate by lazy(ActivityLazyProvider(this, 1))
    private val analyticsDelegate by lazy(ActivityLazyProvider(this, 2))
    private val appSettingsDelegate by lazy(ActivityLazyProvider(this, 3))
    private val networkClientDelegate by lazy(ActivityLazyProvider(this, 4))
    private val executorsDelegate by lazy(ActivityLazyProvider(this, 5))
    private val appOpenAdManagerDelegate by lazy(ActivityLazyProvider(this, 6))


    /**
     * Created with every activity, but added to the back dispatcher in onCreate only when
     * shouldInterceptBack() returns true.
     */
    private val backCallback = ActivityBackCallback(this, 0)


    open fun onAdPlaced(adPlaceName: String) {}

    /**
     * Stores the event on the view model before handling it, so handleResume can replay the same
     * event later. The cast to E is unchecked, so callers must pass the activity's own event type.
     */
    open fun setCurrentEvent(event: ScreenEvent) {
        viewModel.currentEvent = event
        @Suppress("UNCHECKED_CAST")
        handleEvent(event as E)
    }

    abstract val viewModel: VM

    /** The screen's layout, inflated in the background while the loading view shows. */
    abstract val layoutId: Int

    /** Sets the screen's content and returns its root. */
    abstract fun createRootView(): View

    /**
     * The layout that onCreate inflates in the background.
     */
    fun getContainerId(): Int = layoutId

    /**
     * Calls createRootView on every call, so each call sets the content again rather than
     * returning a cached view.
     */
    fun getRootView(): View = createRootView()

    open fun setupViewsAbstract() {}

    /** Handles an event that the view model sent. */
    open fun handleEvent(event: E) {}

    open val adsEnabled: Boolean get() = false

    open val isToolbarEnabled: Boolean get() = false

    /** Called when an ad of the screen is clicked, with its place name. */
    open fun onAdClicked(adPlaceName: String) {}

    /** Loads the screen's ads, once its views are set up. */
    open fun loadAds() {}

    /** Called each time the screen comes back to the front. */
    open fun loadInitialAds() {}

    /** Hides the screen's ads. */
    open fun hideAds() {}

    /** Fills the language list (language screens). */
    open fun refreshLanguageList() {}

    /**
     * Marks the view model ready, then loads ads only when both adsEnabled and
     * viewModel.canShowAds() are true. Otherwise hideAds runs, so a screen without ads still gets
     * an explicit hide.
     */
    open fun onReady() {
        viewModel.isReady = true
        refreshLanguageList()
        if (adsEnabled && viewModel.canShowAds()) loadAds() else hideAds()
    }

    open fun handleBackPressed() {
        finish()
    }

    /** The connection came back. */
    open fun onNetworkReconnected() {}

    /**
     * Checked again on every read; the value is not cached.
     */
    val isNetworkConnected: Boolean get() = Analytics.isNetworkAvailable(this)

    /**
     * Pops the top back-stack entry if there is one; with an empty stack the activity itself
     * finishes.
     */
    open fun popBackStack() {
        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    open fun openDefaultScreen() {}

    val appStateTrackerLazy = lazy { FragmentTracking }
    /**
     * Resolves the injected provider on first read, so it must not be read before injection has
     * set appExecutorsLazy.
     */
    val executorProviderLazy = lazy { appExecutorsLazy.get() }

    open fun shouldInterceptBack(): Boolean = false
    /**
     * Defaults to adsEnabled, so a subclass can change either one.
     */
    open fun isAdEnabled(): Boolean = adsEnabled

    open fun onInitialize() {}

    open fun handleStart() {
        Log.i("AppScreen", this::class.java.simpleName + " onStart")
        Glide.with(this).onStart()
        // A stored background time of 0 never triggers the check. Example: with lastBackgroundTime
        // 1000, now 5000 and sessionTimeout 3000 (same unit), 5000 - 1000 = 4000 > 3000, so
        // needTerminateApp is true.
        val needTerminateApp =
            preferences.lastBackgroundTime != 0L && TimeProvider.now()
                .minus(preferences.lastBackgroundTime) > appSettings.remoteSettings.sessionTimeout
        // needTerminateApp is computed before this coroutine is launched on the IO dispatcher, so
        // it uses the stored time as it was when the screen started.
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.IO, block = ClearTimestampCoroutine(this@BaseFeatureActivity, null) as suspend CoroutineScope.() -> Unit)
        // Relaunches only when remote settings also allow it; appOpenShown is set before the
        // launch screen is started.
        if (needTerminateApp && appSettings.remoteSettings.relaunchOnTimeout) {
            (appOpenAdManagerDelegate as AppOpenAdManager).appOpenShown = true
            startActivity(LaunchScreen.intent(this))
        }
    }

    open fun handleDestroy() {
        Log.i("AppScreen", this::class.java.simpleName + " onDestroy")
        onBeforeDestroy()
        // Glide.with throws for a destroyed activity; catching every Exception keeps the Glide
        // call from aborting handleDestroy.
        try {
            Glide.with(this).onDestroy()
        } catch (ignored: Exception) {
        }
    }

    open fun handleResume() {
        Log.i("AppScreen", this::class.java.simpleName + " onResume")
        viewModel.isResumed = true
        loadInitialAds()
        // The flag is cleared before the replay, so one pending mark replays the stored event
        // once.
        if (viewModel.hasPendingEvent) {
            viewModel.hasPendingEvent = false
            setCurrentEvent(viewModel.currentEvent)
        }
    }

    /** Sets up the views: on a fresh start (no screen restored) the activity opens its first screen. */
    open fun setupViews() {
        if (supportFragmentManager.fragments.isEmpty()) openDefaultScreen()
    }

    /**
     * Each collector runs in its own lifecycleScope coroutine, so one suspended collection never
     * holds up the others, and all of them end when the activity is destroyed. windowInfoTracker
     * is lateinit and set in onCreate, so this must run only after that.
     */
    open fun observeFlows() {
        lifecycleScope.launch {
            collectScreenEventsWhileCreated(this@BaseFeatureActivity, viewModel.eventFlow, this@BaseFeatureActivity)
        }
        lifecycleScope.launch {
            collectScreenStateWhileStarted(this@BaseFeatureActivity, adsManager.screenStateFlow, this@BaseFeatureActivity)
        }
        lifecycleScope.launch {
            collectNetworkStateWhileResumed(this@BaseFeatureActivity, (networkClientDelegate as NetworkClient).networkStateFlow, this@BaseFeatureActivity)
        }
        lifecycleScope.launch {
            collectWindowInfoWhileStarted(this@BaseFeatureActivity, windowInfoTracker.windowLayoutInfo(this@BaseFeatureActivity), this@BaseFeatureActivity)
        }
        lifecycleScope.launch {
            collectFilledPlacesWhileCreated(this@BaseFeatureActivity, adsManager.filledPlaces, this@BaseFeatureActivity)
        }
    }

    open fun onAfterResume() {}

    open fun onBeforeDestroy() {}

    override fun attachBaseContext(base: Context) {
        val newOverride = Configuration(base.resources.configuration)
        // Caps font scale at 1.7: a system scale of 2.0 becomes 1.7, while 1.3 is left as is and
        // no override is applied. The override must be applied before resources are first read, so
        // it comes before super.attachBaseContext.
        if (newOverride.fontScale > 1.7) {
            newOverride.fontScale = 1.7f
            applyOverrideConfiguration(newOverride)
        }
        super.attachBaseContext(base)
    }

    private lateinit var windowInfoTracker: WindowInfoTracker

    final override fun onConfigurationChanged(newConfig: Configuration) {
        Log.i("AppScreen", this::class.java.simpleName + " onConfigurationChanged")
        // Glide.with throws for a destroyed activity, so forwarding is skipped once the activity
        // is finishing or destroyed; the super call still runs.
        if (!isFinishing && !isDestroyed) {
            Glide.with(this).onConfigurationChanged(newConfig)
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the process-wide default handler, only on launches after the first and only
        // when remote settings enable it.
        if (!Analytics.isFirstLaunch(this)) {
            if (appSettings.remoteSettings.crashHandlerEnabled) {
                Thread.setDefaultUncaughtExceptionHandler(ActivityExceptionHandler(this, 1))
            }
        }
        if (savedInstanceState == null) {
            Log.i("AppScreen", this::class.java.simpleName + " onCreate savedInstanceState is null")
        } else {
            Log.i(
                "AppScreen",
                this::class.java.simpleName + " onCreate savedInstanceState is non null"
            )
        }
        // The true flag makes both trackers receive events from nested child fragments as well.
        supportFragmentManager
            .registerFragmentLifecycleCallbacks(FragmentLifecycleTracker(FragmentTracking), true)
        supportFragmentManager.registerFragmentLifecycleCallbacks(ScreenCover, true)
        // Must be set before observeFlows reads it.
        windowInfoTracker = WindowInfoTracker.getOrCreate(this@BaseFeatureActivity)
        if (consentEnabled && viewModel.canShowAds()) {
            AdsHelper.refresh(this)
        }
        // Decided once, at creation; a later change in shouldInterceptBack has no effect until the
        // activity is created again.
        if (shouldInterceptBack()) {
            onBackPressedDispatcher.addCallback(this, backCallback)
        }
        // The loading layout shows until the background inflation of getContainerId() finishes.
        // The inflated view then goes to ActivityInitCoroutine together with the saved state.
        setContentView(R.layout.layout_loading_view)
        // A restored screen sets its layout at once: the fragments that the FragmentManager
        // restores make their views when it starts, in that layout's containers.
        if (savedInstanceState != null) createRootView()
        @Suppress("UNCHECKED_CAST")
        OkLayoutInflater(this).inflateInBackground(getContainerId(), null, ActivityInitCoroutine(this, savedInstanceState, null) as suspend (View) -> Unit)
    }

    final override fun onRestart() {
        Log.i("AppScreen", this::class.java.simpleName + " onRestart")
        super.onRestart()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        Log.i("AppScreen", this::class.java.simpleName + " onWindowFocusChanged hasFocus = $hasFocus")
        super.onWindowFocusChanged(hasFocus)
        if (consentEnabled && viewModel.canShowAds()) {
            AdsHelper.refresh(this)
        }
    }

    /**
     * Keeps at most one back-stack entry per fragment class, tagged with its class name, in
     * mainActivity's fragment manager. If that tag is present, the flag 1 (inclusive) pops it and
     * everything above it. Example: a stack A, B, C shown with a new B pops B and C, then adds B,
     * leaving A, B.
     */
    fun showFragment(mainActivity: MainActivity, fragment: Fragment, animSpec: TransitionType? = null) {
        val fm = mainActivity.supportFragmentManager
        val tag = fragment::class.java.name
        if (fm.findFragmentByTag(tag) != null) {
            fm.popBackStack(tag, 1)
        }
        val transaction = fm.beginTransaction()
        if (animSpec != null) {
            animSpec.applyTo(transaction)
        }
        transaction
            .setReorderingAllowed(true)
            .add(mainActivity.containerId, fragment, tag)
            .addToBackStack(tag)
        // The commit still goes through after state has been saved; in that case the change can be
        // lost if the activity is later restored.
        transaction.commitAllowingStateLoss()
    }

    val adsManager: ActionControllerImpl
        get() = actionControllerDelegate as ActionControllerImpl

    val analytics: AnalyticsManager
        get() = analyticsDelegate as AnalyticsManager

    val preferences: AppPreferences
        get() = preferencesDelegate as AppPreferences

    val appSettings: AppSettings
        get() = appSettingsDelegate as AppSettings

    /**
     * Calls onEvent only for an EventItem whose name equals eventName and whose shouldEmit is
     * true; every other kind or name does nothing.
     */
    fun handleUiEvent(
        kind: ActionEvent,
        eventName: String,
        onEvent: (Any?) -> Unit
    ) {
        when (kind) {
            is ActionEvent.EventItem -> {
                if (kind.name == eventName) {
                    if (kind.shouldEmit) {
                        onEvent(kind.event)
                        return
                    }
                    when (kind.action) {
                        ActionEvent.Dismiss, ActionEvent.Open, ActionEvent.Share, ActionEvent.Rate -> {}
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Updates one container from ad state changes filtered by place name. Loading states size and
     * show the container, AdUnavailable hides it, and loaded states mark the ad shown, then
     * display it. Only slot 0 or index 0 affects this container; for example, a BannerLoaded with
     * index 1 for the same place is ignored.
     */
    fun applyAdResource(
        bannerNativeContainerLayout: BannerNativeContainerLayout,
        kind: BannerUiResource,
        eventName: String
    ) {
        when (kind) {
            is BannerUiResource.BannerLoading -> {
                if (kind.place.name == eventName && kind.slot == 0) {
                    bannerNativeContainerLayout.setAdSize(kind.place)
                    ViewUtils.show(bannerNativeContainerLayout)
                }
            }

            is BannerUiResource.NativeLoading -> {
                if (kind.place.name == eventName && kind.slot == 0) {
                    bannerNativeContainerLayout.setAdSize(kind.place)
                    ViewUtils.show(bannerNativeContainerLayout)
                }
            }

            is BannerUiResource.AdUnavailable -> {
                if (kind.name == eventName && kind.slot == 0) {
                    ViewUtils.hide(bannerNativeContainerLayout)
                }
            }

            is BannerUiResource.BannerLoaded -> {
                if (kind.place.name == eventName && kind.index == 0) {
                    // The ad is marked shown through the ads manager before the container displays
                    // it.
                    adsManager.markShown(kind.place, kind.index)
                    ViewUtils.show(bannerNativeContainerLayout)
                    bannerNativeContainerLayout.showBanner(kind.adResource, kind.place)
                }
            }

            is BannerUiResource.NativeLoaded -> {
                if (kind.place.name == eventName && kind.index == 0) {
                    adsManager.markShown(
                        kind.place,
                        kind.index
                    )
                    ViewUtils.show(bannerNativeContainerLayout)
                    bannerNativeContainerLayout.showNative(kind.adResource, kind.place)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }


}
