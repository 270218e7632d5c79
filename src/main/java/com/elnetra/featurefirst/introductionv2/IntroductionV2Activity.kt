/*
 * Runs the second introduction, a pager whose page list is built at runtime so that full-screen ad
 * pages can sit between the three content pages. initViewPager builds that list and hands it, with
 * the configured ad positions, to the adapter and to a page callback. observeFlows sends
 * full-screen ad clicks to onAdClicked and ad events to a state collector. An ad click jumps to
 * the last page and sets a flag that makes the next onResume leave through finishIntroduction.
 * When launched through start the screen replaces the whole task, so back opens the language
 * screen instead of returning.
 */
package com.elnetra.featurefirst.introductionv2

import ads.admob.AppOpenAdManager
import com.elnetra.base.FirstOpenStep
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import app.core.EventFlow
import app.screen.ScreenActionHandler
import introduction.ui.IntroductionStateCollector
import com.elnetra.base.BaseApp
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.IntroductionV2Binding
import display.WindowAttributesHelper
import introduction.ui.IntroductionExtraProvider
import introductionv2.IntroductionV2PageCallback
import introductionv2.IntroductionV2PagerAdapter
import introductionv2.IntroductionV2ViewModel
import kotlinx.coroutines.launch
import navigation.IntroductionNavigator
import resources.R
import app.screen.Screen
import ui.startShimmer
import utils.hideNavigationBar
import utils.loadAnchoredBanner
import utils.loadInline
import utils.preloadAction

@AndroidEntryPoint
class IntroductionV2Activity : Hilt_IntroductionV2Activity<IntroductionV2ViewModel>() {
    /**
     * Inflated on first access without locking, so it is main-thread only; createRootView makes
     * its root the content view.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { IntroductionV2Binding.inflate(layoutInflater) }
    override val layoutId = R.layout.activity_introduction_v2
    override val viewModel by viewModels<IntroductionV2ViewModel>()
    
    override val adsEnabled = true
    /** The resume ad was shown (once per activity). */
    var resumed = false
    /**
     * Set by any ad click; onResume reads it to finish the introduction when the user comes back.
     */
    private var adClicked = false
    private var pageSelected = false


    companion object {
        /**
         * Shared by all instances through the companion and set in onDestroy; once true it stops
         * the ad-click analytics event.
         */
        var destroyed = false

        /** The extra of the screen the app goes to after the introduction. */
        const val EXTRA_TARGET_ROUTE = "KEY_SHORTCUT_TARGET_SCREEN"

        /** Set when the introduction is part of the first run, which preloads home's ads. */
        const val EXTRA_OPEN_FROM_CHANGE_LANGUAGE = "KEY_IS_OPEN_FROM_CHANGE_LANGUAGE"

        fun start(activity: android.app.Activity, entryPoint: String) {
            // NEW_TASK with CLEAR_TASK makes this the only activity in a fresh task, and the
            // boolean extra makes loadAds load the extra ad places.
            activity.startActivity(
                android.content.Intent(activity, IntroductionV2Activity::class.java)
                    .putExtra(EXTRA_TARGET_ROUTE, entryPoint)
                    .putExtra(EXTRA_OPEN_FROM_CHANGE_LANGUAGE, true)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    override fun observeFlows() {
        super.observeFlows()
        val fullScreenAdClicks = adsManager.fullScreenAdClicks
        // collect suspends until the flow ends, so each stream runs in its own coroutine,
        // cancelled by lifecycleScope on destroy.
        lifecycleScope.launch { fullScreenAdClicks.collect { onAdClicked(it) } }
        // The result of the "action_pass_intro" ad.
        lifecycleScope.launch { IntroductionStateCollector(this@IntroductionV2Activity, EventFlow(adsManager.adEventFlow), this@IntroductionV2Activity).collect() }
    }

    /** The remote settings the pages read. */
    fun settings() = appSettings

    /** Applies a finished ad: "action_pass_intro" leaves the introduction. */
    suspend fun bindState(value: Any?) {
        ScreenActionHandler(this, 2).handle(value)
    }

    /** The ad shown once when the introduction comes back to the front. */
    fun showResumeAd() {
        appOpenAdManagerLazy.get().showAd(this, AppOpenAdManager.REOPEN)
    }

    override fun setupViews() {
        initViewPager()
    }

    private fun initViewPager() {
        // Content pages have ids 1 to 3.
        val pageIds = arrayListOf(1, 2, 3)
        val adPagePositions = appSettings.introV2Config().v2AdPagePositions
        // Without the enabled place or for premium users the list stays [1, 2, 3], while the
        // adapter and callback still receive the configured positions.
        if(adsManager.isEnabled("intro_item_v2_full") && !preferences.isPremium()) {
            // Each configured position gets an extra page, marked by an id above 100
            adPagePositions.forEach {
                // Positions are 1-based slots in the growing list, applied in order: with [2, 4],
                // 102 goes to index 1 giving [1, 102, 2, 3], then 104 to index 3 giving [1, 102,
                // 2, 104, 3]. A position below 1 or above the current size plus one makes
                // ArrayList.add throw IndexOutOfBoundsException.
                pageIds.add(it - 1, it + 100)
            }
        }
        val pagerAdapter = IntroductionV2PagerAdapter(supportFragmentManager, lifecycle, adPagePositions, pageIds)
        with(binding) {
            vpIntroduction.adapter = pagerAdapter
            // Keeps every page, ad pages included, alive once created.
            vpIntroduction.offscreenPageLimit = pageIds.size
            dotsIndicator.startShimmer {
                pagerAdapter.setReloadLayout(it)
            }
            vpIntroduction.registerOnPageChangeCallback(
                IntroductionV2PageCallback(
                    this@IntroductionV2Activity,
                    pagerAdapter,
                    pageIds,
                    adPagePositions
                )
            )
            tlIntroduction.setViewPager(vpIntroduction)
        }
    }

    @SuppressLint("StringFormatMatches")
    override fun onAdClicked(adPlaceName: String) {
        // Any place name counts as a click here; only the analytics event is limited to the two
        // intro places.
        adClicked = true
        val s = getString(R.string.all_welcome_to_app, this.getText(R.string.app_name))
        Toast.makeText(this, s, Toast.LENGTH_LONG).show()
        // Jumps to the last page without animation.
        scrollToLastPage(false)
        if (!destroyed && (adPlaceName == "intro_v2_bottom" || adPlaceName == "intro_item_v2_full")) {
            analytics.logEvent("first_open_3_intro_ad_clicked")
        }
    }

    fun scrollToLastPage(isSmoothScroll: Boolean) {
        with(binding) {
            // The target is the adapter's page count minus one, e.g. three content pages and two
            // ad pages give item 4; the cast needs initViewPager to have set this adapter first.
            vpIntroduction.setCurrentItem((vpIntroduction.adapter as IntroductionV2PagerAdapter).pageList.size - 1, isSmoothScroll)
        }
    }

    override fun loadAds() {
        with(adsManager) {
            // action_pass_intro is always preloaded; the other places load only when the boolean
            // extra set by start is true.
            preloadAction(activity = this@IntroductionV2Activity, place = "action_pass_intro")
            if (isOpenFromChangeLanguage) {
                loadAnchoredBanner(
                    activity = this@IntroductionV2Activity,
                    place = "introduction_anchored_bottom"
                )
                loadInline(activity = this@IntroductionV2Activity, place = "home_anchored_bottom")
                loadInline(activity = this@IntroductionV2Activity, place = "sound_dog_inline_item")
                loadInline(activity = this@IntroductionV2Activity, place = "sound_cat_inline_item")
                preloadAction(activity = this@IntroductionV2Activity, place = "action_open_translate_result")
                preloadAction(activity = this@IntroductionV2Activity, place = "action_open_translate_record")
            }
        }
    }

    override fun createRootView(): View {
        setContentView(binding.root)
        return binding.root
    }

    fun finishIntroduction(isGetStart: Boolean) {
        if (isGetStart) {
            analytics.logEvent("first_open_3_intro_get_start")
            analytics.logEvent("first_open_3_intro_get_start_auto")
        }
        IntroductionNavigator.launch(this@IntroductionV2Activity, targetRoute)
    }

    /**
     * Both are evaluated on first use and cached; targetRoute is where finishIntroduction and back
     * both lead.
     */
    private val targetRoute by lazy { IntroductionExtraProvider(0, this)() as String }
    private val isOpenFromChangeLanguage by lazy { IntroductionExtraProvider(1, this)() as Boolean }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApp.currentScreen = Screen.INTRODUCTION
        BaseApp.firstOpenStep = FirstOpenStep.INTRO
        // From API 28 the status bar is hidden through WindowInsetsControllerCompat and content is
        // laid out behind the system bars, with a swipe showing them only for a while; older
        // versions use the deprecated fullscreen flag and hide the action bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowAttributesHelper.apply(window.attributes)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = WindowInsetsControllerCompat(
                window, window.decorView
            )
            controller.hide(WindowInsetsCompat.Type.statusBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
            actionBar?.hide()
        }
        hideNavigationBar(this)
    }


    override fun onResume() {
        super.onResume()
        // Finishing here rather than in the click handler leaves the introduction once the user
        // returns after an ad click, counted as a get start.
        if (adClicked) finishIntroduction(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hidden again on every focus change, since the navigation bar can reappear.
        hideNavigationBar(this)
    }


    override fun shouldInterceptBack() = true

    override fun handleBackPressed() {
        // Turns off app open ads, then opens the language screen with the same target route
        // instead of finishing, as a launch through start leaves nothing behind this activity.
        BaseApp.showAppOpenAds = false
        ChangeLanguageActivity.launch(this@IntroductionV2Activity, targetRoute, false, true)
    }
}
