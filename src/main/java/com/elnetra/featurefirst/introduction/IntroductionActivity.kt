/*
 * Runs the three-page introduction shown during the first open, with ads around it. observeFlows
 * starts coroutines that send ad clicks from the ads manager to onAdClicked. setupViews wires a
 * pager whose swipes are disabled, so only the Next and Start buttons or code move it, and each
 * page selection swaps which button is visible. A click on the bottom banner jumps to the last
 * page and sets a flag, and loadInitialAds then leaves through finishIntroduction. Back does not
 * pop the screen but opens ChangeLanguageActivity with the same target route.
 */
package com.elnetra.featurefirst.introduction

import com.elnetra.base.FirstOpenStep
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.core.EventFlow
import com.elnetra.base.BaseApp
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import dagger.hilt.android.AndroidEntryPoint
import databinding.IntroductionBinding
import introduction.IntroNextClickListener
import introduction.IntroductionLauncher
import introduction.IntroductionLazyProvider
import introduction.IntroductionLifecycleCoroutine
import introduction.IntroductionPagerAdapter
import introduction.IntroductionStartLifecycleCoroutine
import introduction.IntroductionViewModel
import kotlinx.coroutines.launch
import navigation.IntroductionNavigator
import resources.R
import app.screen.Screen
import ui.startShimmer
import utils.hideBanner
import utils.hideNavigationBar
import utils.loadAnchoredBanner
import utils.loadInline
import utils.preloadAction

@AndroidEntryPoint
class IntroductionActivity : Hilt_IntroductionActivity<IntroductionViewModel>() {
    /**
     * Created on first access without locking, so it must only be touched from the main thread;
     * createRootView makes its root the content view.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { IntroductionLazyProvider(this, 2)() as IntroductionBinding }

    override val layoutId = R.layout.activity_introduction
    override val viewModel by viewModels<IntroductionViewModel>()
    /**
     * Evaluated once and cached; finishIntroduction and handleBackPressed both navigate to this
     * same route.
     */
    private val targetRoute by lazy { IntroductionLazyProvider(this, 0)() as String }

    /**
     * Set only by a click on the introduction_anchored_bottom banner, and read in loadInitialAds
     * to leave the introduction.
     */
    private var adClicked = false
    var getStartLogged = false

    override val adsEnabled = true

    override fun observeFlows() {
        super.observeFlows()
        val placeAdClicks = adsManager.placeAdClicks
        // Each collect suspends until its flow ends, so every stream gets its own coroutine;
        // lifecycleScope cancels them all when the activity is destroyed.
        lifecycleScope.launch { placeAdClicks.collect { onAdClicked(it) } }
        val fullScreenAdClicks = adsManager.fullScreenAdClicks
        lifecycleScope.launch { fullScreenAdClicks.collect { onAdClicked(it) } }
        // The banner of the last page and the result of the "action_pass_intro" ad.
        lifecycleScope.launch { IntroductionLifecycleCoroutine(this@IntroductionActivity, EventFlow(adsManager.placeEvents), this@IntroductionActivity).run() }
        lifecycleScope.launch { IntroductionStartLifecycleCoroutine(this@IntroductionActivity, EventFlow(adsManager.adEventFlow), this@IntroductionActivity).run() }
    }

    override fun setupViews() {
        val introPagerAdapter =
            IntroductionPagerAdapter(supportFragmentManager, lifecycle).apply {
                // The shimmer starts only when the remote config asks for it, and before the
                // adapter is attached to the pager.
                if (appSettings.config().showShimmer) {
                    binding.layoutStart.startShimmer()
                    binding.tvIntroduction3Title.startShimmer()
                }
            }
        with(binding) {
            vpIntroduction.adapter = introPagerAdapter
            // With swiping off, the page changes only through code, such as the button listeners
            // or setCurrentItem in onAdClicked.
            vpIntroduction.isUserInputEnabled = false
            // With three pages this keeps every page alive once created, so going back to one does
            // not rebuild it.
            vpIntroduction.offscreenPageLimit = 3
            vpIntroduction.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    with(binding) {
                        // Pages 0 and 1 show Next and hide Start, page 2 does the reverse, and any
                        // other position leaves both as they are.
                        when (position) {
                            0 -> {
                                layoutNext.isVisible = true
                                layoutStart.isVisible = false
                            }
                            1 -> {
                                layoutNext.isVisible = true
                                layoutStart.isVisible = false
                            }
                            2 -> {
                                layoutNext.isVisible = false
                                layoutStart.isVisible = true
                            }
                        }
                    }
                }
            })
            tabLayoutIntro.setViewPager(vpIntroduction)
            // Next pages forward; Start, on the last page, shows the "action_pass_intro" ad and
            // then leaves.
            layoutNext.setOnClickListener(IntroNextClickListener(this@IntroductionActivity, 0))
            layoutStart.setOnClickListener(IntroNextClickListener(this@IntroductionActivity, 1))
        }
    }

    @SuppressLint("StringFormatMatches")
    override fun onAdClicked(adPlaceName: String) {
        // Clicks on any other ad place are ignored here.
        if (adPlaceName == "introduction_anchored_bottom") {
            adClicked = true
            val s = getString(R.string.all_welcome_to_app, this.getText(R.string.app_name))
            Toast.makeText(this, s, Toast.LENGTH_LONG).show()
            // Jumps straight to the last page without animation, and the page callback then shows
            // the Start button.
            binding.vpIntroduction.setCurrentItem(2, false)
            // Once any instance has been destroyed this event is no longer logged.
            if (!hasBeenDestroyed) {
                analytics.logEvent(
                    "first_open_3_intro_ad_clicked"
                )
            }
        }
    }

    override fun loadInitialAds() {
        super.loadInitialAds()
        // After a banner click has taken the user away, the next initial ad load finishes the
        // introduction as a get-start exit.
        if (adClicked) {
            finishIntroduction(true)
        }
    }

    override fun loadAds() {
        with(adsManager) {
            loadAnchoredBanner(activity = this@IntroductionActivity, place = "introduction_anchored_bottom")
            loadInline(activity = this@IntroductionActivity, place = "home_anchored_bottom")
            loadInline(activity = this@IntroductionActivity, place = "sound_dog_inline_item")
            loadInline(activity = this@IntroductionActivity, place = "sound_cat_inline_item")
            preloadAction(activity = this@IntroductionActivity, place = "action_open_translate_result")
            preloadAction(activity = this@IntroductionActivity, place = "action_open_translate_record")
        }
    }

    override fun hideAds() {
        // Only the introduction banner is hidden; the places loaded inline or preloaded in loadAds
        // are left alone.
        adsManager.hideBanner(activity = this@IntroductionActivity, place = "introduction_anchored_bottom")
    }

    override fun createRootView(): View {
        setContentView(binding.root)
        return binding.root
    }

    fun finishIntroduction(isGetStart: Boolean) {
        // Both get-start events are logged together; with false the user moves on without any
        // event.
        if (isGetStart) {
            analytics.logEvent("first_open_3_intro_get_start")
            analytics.logEvent("first_open_3_intro_get_start_auto")
        }
        IntroductionNavigator.launch(this@IntroductionActivity, targetRoute)
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance; onDestroy sets it and
         * onAdClicked reads it.
         */
        var hasBeenDestroyed = false

        /** The extra of the screen the app goes to after the introduction. */
        const val EXTRA_TARGET_ROUTE = "KEY_SHORTCUT_TARGET_SCREEN"

        fun start(activity: android.app.Activity, entryPoint: String) = IntroductionLauncher.startFromShortcut(activity, entryPoint)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records the current screen and first-open step in app-wide state as soon as the activity
        // is created.
        BaseApp.currentScreen = Screen.INTRODUCTION
        BaseApp.firstOpenStep = FirstOpenStep.INTRO
        hideNavigationBar(this)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hidden again on every focus change, since the navigation bar can come back when focus
        // returns.
        hideNavigationBar(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        hasBeenDestroyed = true
    }

    override fun shouldInterceptBack() = true

    override fun handleBackPressed() {
        // Turns off app open ads before going to the language screen with the same target route,
        // in place of the default back behaviour.
        BaseApp.showAppOpenAds = false
        ChangeLanguageActivity.launch(this@IntroductionActivity, targetRoute, false, true)
    }
}
