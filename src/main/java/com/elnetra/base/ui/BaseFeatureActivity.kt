package com.elnetra.base.ui

import ads.admob.ActionControllerImpl
import admanager.AppOpenAdManager
import ads.AdsHelper
import adstate.ActionController
import adstate.ActionEvent
import adstate.BannerUiResource
import analytics.AnalyticsManager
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
import appstate.WindowState
import com.bumptech.glide.Glide
import com.elnetra.base.R
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.ui.MainActivity
import config.AppConfig
import crash.ActivityExceptionHandler
import dagger.Lazy
import event.ScreenEvent
import inflater.LayoutInflateHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lifecycle.FragmentLifecycleTracker
import navigation.LaunchScreen
import preferences.AppPreferences
import app.main.ActivityBackCallback
import app.main.ActivityEventCreatedLauncher
import app.main.ActivityInitCoroutine
import app.main.ActivityLazyProvider
import screen.BaseViewModel
import app.main.ClearTimestampCoroutine
import app.main.MessageCreatedLauncher
import app.main.NetworkStateResumedLauncher
import app.main.ScreenStateStartedLauncher
import app.main.WindowInfoStartedLauncher
import app.concurrent.ExecutorProvider
import time.TimeProvider
import tracking.Analytics
import transition.AnimationSpec
import transition.withAnimation
import app.dispatch.ShimmerUtils

abstract class BaseFeatureActivity<E : ScreenEvent, VM : BaseViewModel> : AppCompatActivity() {

    val consentEnabled = true

    @Inject
    internal lateinit var preferencesLazy: dagger.Lazy<AppPreferences>

    @Inject
    internal lateinit var eventsLazy: dagger.Lazy<ActionController>

    @Inject
    internal lateinit var adManagerLazy: dagger.Lazy<AnalyticsManager>

    @Inject
    internal lateinit var configLazy: dagger.Lazy<AppConfig>

    @Inject
    internal lateinit var appStateLazy: dagger.Lazy<WindowState>

    @Inject
    internal lateinit var storageLazy: dagger.Lazy<ExecutorProvider>

    @Inject
    internal lateinit var sessionLazy: dagger.Lazy<AppOpenAdManager>


    /**
     * The getters below cast each delegate to a fixed type, so an index paired with the wrong type
     * fails with ClassCastException on first use.
     */
    private val preferencesDelegate by lazy(ActivityLazyProvider(this, 0))
    private val navigatorDelegate by lazy(ActivityLazyProvider(this, 1))
    private val adManagerDelegate by lazy(ActivityLazyProvider(this, 2))
    private val configDelegate by lazy(ActivityLazyProvider(this, 3))
    private val windowStateDelegate by lazy(ActivityLazyProvider(this, 4))
    private val storageDelegate by lazy(ActivityLazyProvider(this, 5))
    private val sessionDelegate by lazy(ActivityLazyProvider(this, 6))


    private val backCallback = ActivityBackCallback(this, 0)


    open fun onAdPlaced(adPlaceName: String) {}

    open fun setCurrentEvent(event: ScreenEvent) {
        getViewModel().currentEvent = event
    }

    abstract fun getViewModel(): VM
    abstract fun getContainerId(): Int
    abstract fun getRootView(): View
    abstract fun setupViewsAbstract()

    open fun shouldInterceptBack(): Boolean = false
    open fun isAdEnabled(): Boolean = false

    open fun onInitialize() {}

    open fun handleStart() {
        Log.i("AppScreen", this::class.java.simpleName + " onStart")
        Glide.with(this).onStart()
        // Times out only if a background time was recorded (non-zero) and the elapsed time exceeds
        // sessionTimeout. For example, with timeout 30000, last 1000 and now 40000, 39000 > 30000
        // is true.
        val needTerminateApp =
            getPreferences().lastBackgroundTime != 0L && TimeProvider.now()
                .minus(getPreferences().lastBackgroundTime) > getConfig().remoteSettings.sessionTimeout
        // The timestamp is cleared off the main thread, so the timeout check above must run before
        // this launch.
        lifecycleScope.launch(Dispatchers.IO) {
            ClearTimestampCoroutine(this@BaseFeatureActivity).invoke()
        }
        if (needTerminateApp && getConfig().remoteSettings.relaunchOnTimeout) {
            (sessionDelegate as AppOpenAdManager).appOpenShown = true
            startActivity(LaunchScreen.intent(this))
        }
    }

    open fun handleDestroy() {
        Log.i("AppScreen", this::class.java.simpleName + " onDestroy")
        onBeforeDestroy()
        try {
            // Glide.with rejects an activity that is already destroyed, so any exception here is
            // swallowed to let destroy finish.
            Glide.with(this).onDestroy()
        } catch (ignored: Exception) {
        }
    }

    open fun handleResume() {
        Log.i("AppScreen", this::class.java.simpleName + " onResume")
        getViewModel().isResumed = true
        // An event that arrived while not resumed is replayed once here. The flag is cleared first
        // so the replay is not repeated.
        if (getViewModel().hasPendingEvent) {
            getViewModel().hasPendingEvent = false
            setCurrentEvent(getViewModel().currentEvent)
        }
    }

    open fun setupViews() {}

    open fun observeFlows() {
        // Every collector runs in lifecycleScope and is cancelled when the activity is destroyed.
        lifecycleScope.launch(
            block = ActivityEventCreatedLauncher(this@BaseFeatureActivity, getViewModel().eventFlow, this@BaseFeatureActivity)
        )
        lifecycleScope.launch(
            block = ScreenStateStartedLauncher(this@BaseFeatureActivity, (getNavigator() as ActionControllerImpl).screenStateFlow, this@BaseFeatureActivity)
        )
        lifecycleScope.launch(
            block = NetworkStateResumedLauncher(this@BaseFeatureActivity, (windowStateDelegate as WindowState).networkStateFlow, this@BaseFeatureActivity)
        )
        // windowInfoTracker is assigned in onCreate, so this must run after that or it throws
        // UninitializedPropertyAccessException.
        lifecycleScope.launch(
            block = WindowInfoStartedLauncher(this@BaseFeatureActivity, windowInfoTracker.windowLayoutInfo(this@BaseFeatureActivity), this@BaseFeatureActivity)
        )
        lifecycleScope.launch(
            block = MessageCreatedLauncher(this@BaseFeatureActivity, (getNavigator() as ActionControllerImpl).messageFlow, this@BaseFeatureActivity)
        )
    }

    open fun onAfterResume() {}

    open fun onBeforeDestroy() {}

    override fun attachBaseContext(base: Context) {
        val newOverride = Configuration(base.resources.configuration)
        // Caps the font scale at 1.7 to protect layouts. A system scale of 2.0 becomes 1.7, while
        // 1.3 is left as is. The override must be applied before resources are first read.
        if (newOverride.fontScale > 1.7) {
            newOverride.fontScale = 1.7f
            applyOverrideConfiguration(newOverride)
        }
        super.attachBaseContext(base)
    }

    private lateinit var windowInfoTracker: WindowInfoTracker

    final override fun onConfigurationChanged(newConfig: Configuration) {
        Log.i("AppScreen", this::class.java.simpleName + " onConfigurationChanged")
        // Skips Glide once the activity is finishing or destroyed, because Glide.with rejects
        // destroyed activities.
        if (!isFinishing && !isDestroyed) {
            Glide.with(this).onConfigurationChanged(newConfig)
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the process-wide crash handler, but only after the first launch and only when
        // remote config enables it.
        if (!Analytics.isFirstLaunch(this)) {
            if (getConfig().remoteSettings.crashHandlerEnabled) {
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
        supportFragmentManager
            .registerFragmentLifecycleCallbacks(FragmentLifecycleTracker(FragmentTracking), true)
        windowInfoTracker = WindowInfoTracker.getOrCreate(this@BaseFeatureActivity)
        if (consentEnabled && getViewModel().canShowAds()) {
            AdsHelper.refresh(this)
        }
        if (shouldInterceptBack()) {
            // Registered only if the subclass opts in, and tied to this lifecycle so it is removed
            // on destroy.
            onBackPressedDispatcher.addCallback(this, backCallback)
        }
        // The loading layout is a placeholder until the helper finishes inflating.
        // ActivityInitCoroutine then continues init with the saved state.
        setContentView(R.layout.layout_loading_view)
        LayoutInflateHelper(this).inflate(getContainerId(), null, ActivityInitCoroutine(this, savedInstanceState))
    }

    final override fun onRestart() {
        Log.i("AppScreen", this::class.java.simpleName + " onRestart")
        super.onRestart()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        Log.i("AppScreen", this::class.java.simpleName + " onWindowFocusChanged hasFocus = $hasFocus")
        super.onWindowFocusChanged(hasFocus)
        if (consentEnabled && getViewModel().canShowAds()) {
            AdsHelper.refresh(this)
        }
    }

    fun showFragment(mainActivity: MainActivity, fragment: Fragment, animSpec: AnimationSpec? = null) {
        val fm = mainActivity.supportFragmentManager
        // The class name is the tag, so all instances of one fragment class share a tag.
        val tag = fragment::class.java.name
        if (fm.findFragmentByTag(tag) != null) {
            // 1 is POP_BACK_STACK_INCLUSIVE: pops the existing entry and everything above it,
            // keeping at most one instance per class.
            fm.popBackStack(tag, 1)
        }
        val transaction = fm.beginTransaction()
        if (animSpec != null) {
            transaction.withAnimation(animSpec)
        }
        transaction
            .setReorderingAllowed(true)
            .add(mainActivity.containerId, fragment, tag)
            .addToBackStack(tag)
        // Does not throw after onSaveInstanceState, but the transaction can be lost if state is
        // later restored.
        transaction.commitAllowingStateLoss()
    }

    fun getNavigator(): ActionController {
        return navigatorDelegate as ActionController
    }

    fun getAdManager(): AnalyticsManager {
        return adManagerDelegate as AnalyticsManager
    }

    fun getPreferences(): AppPreferences {
        return preferencesDelegate as AppPreferences
    }

    fun getConfig(): AppConfig {
        return configDelegate as AppConfig
    }

    fun handleUiEvent(
        kind: ActionEvent,
        eventName: String,
        onEvent: (Any?) -> Unit
    ) {
        when (kind) {
            is ActionEvent.EventItem -> {
                if (kind.name == eventName) {
                    // Only named items flagged shouldEmit reach onEvent. Other actions fall
                    // through and do nothing.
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

    fun applyAdResource(
        bannerNativeContainerLayout: BannerNativeContainerLayout,
        kind: BannerUiResource,
        eventName: String
    ) {
        when (kind) {
            is BannerUiResource.BannerLoaded -> {
                // Only slot 0 is handled; results for other slots are ignored.
                if (kind.place.name == eventName && kind.slot == 0) {
                    bannerNativeContainerLayout.setAdSize(kind.place)
                    ShimmerUtils.show(bannerNativeContainerLayout)
                }
            }

            is BannerUiResource.NativeLoaded -> {
                if (kind.place.name == eventName && kind.slot == 0) {
                    bannerNativeContainerLayout.setAdSize(kind.place)
                    ShimmerUtils.show(bannerNativeContainerLayout)
                }
            }

            is BannerUiResource.AdUnavailable -> {
                if (kind.name == eventName && kind.slot == 0) {
                    ShimmerUtils.hide(bannerNativeContainerLayout)
                }
            }

            is BannerUiResource.BannerLoading -> {
                if (kind.place.name == eventName && kind.index == 0) {
                    (getNavigator() as ActionControllerImpl).markShown(kind.place, kind.index)
                    ShimmerUtils.show(bannerNativeContainerLayout)
                    bannerNativeContainerLayout.showBannerAd(kind.layoutKind, kind.place)
                }
            }

            is BannerUiResource.NativeLoading -> {
                if (kind.place.name == eventName && kind.index == 0) {
                    (getNavigator() as ActionControllerImpl).markShown(
                        kind.place,
                        kind.index
                    )
                    ShimmerUtils.show(bannerNativeContainerLayout)
                    bannerNativeContainerLayout.showNativeAd(kind.layoutKind, kind.place)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }


}
