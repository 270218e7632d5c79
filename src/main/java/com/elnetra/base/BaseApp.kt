package com.elnetra.base

import android.app.Application
import app.screen.Screen
import notification.NotificationHelper

/** Base of the app's Application: what every screen and receiver reaches through the app. */
abstract class BaseApp : Application() {
    val notificationHelper: NotificationHelper by lazy { NotificationHelper(this) }

    companion object {
        /** The screen in front. */
        @JvmField
        var currentScreen: Screen? = null

        /** Set when the user applied a language; the recreated language screen loads no ads. */
        @JvmField
        var isLanguageChangeJustApplied = false

        /** Cleared to keep the app-open ad off while a first-run screen is left for another. */
        @JvmField
        var showAppOpenAds = true

        /** Translations are open to this run without using free ones. */
        @JvmField
        var isUnlocked = false

        /** The status bar's height, from the last insets. */
        @JvmField
        var statusBarHeight = 0

        /** A debug build: no rating prompts. */
        @JvmField
        var isDebugMode = false

        /** The rate prompt is off for this session. */
        @JvmField
        var skipRatePrompt = false

        /** The session reached its ad cap: later home banners are the flexible kind. */
        @JvmField
        var isMaxAdPerSession = false

        /** Where a first open is, for the funnel events of leaving and coming back. */
        @JvmField
        var firstOpenStep = FirstOpenStep.NONE
    }
}

/** The steps of the first open, in their order (the funnel numbers them 1 splash, 2 language, 3 intro). */
enum class FirstOpenStep { NONE, SPLASH, CONSENT, LANGUAGE, INTRO }
