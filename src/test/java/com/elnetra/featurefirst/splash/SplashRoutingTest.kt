/*
 * Drives SplashActivity under Robolectric and checks which screen it starts next. The cases are a
 * first open, a returning user with or without a stored language, each shortcut, and an offline
 * start. Each test builds the splash with startSplash. nextScreen then polls for the next started
 * intent while run advances the main looper and sleeps so worker threads can progress. The testing
 * helpers set the install source and the app locales, so they must run before startSplash. The
 * application locales are reset after every test.
 */
package com.elnetra.featurefirst.splash

import android.app.Activity
import android.app.Application
import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.LocaleList
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.pm.ShortcutManagerCompat
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import com.elnetra.featurefirst.uninstall.UninstallActivity
import com.elnetra.featuremain.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.Manifest
import app.shortcut.ShortcutIntents
import testing.installedFromTheStore
import testing.returningUserWithALanguage
import testing.until
import translate.TranslateFragment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** Where the splash goes: the routing rules of SplashStartupAction and the offline path. */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {
    /**
     * The Robolectric application, which the setup helpers and the system-service reads in every
     * test share.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun clearLocales() {
        // Clears the locales that returningUserWithALanguage sets. The splash reads them to choose
        // between the language screen and home.
        app.getSystemService(LocaleManager::class.java).applicationLocales = LocaleList.getEmptyLocaleList()
    }

    @Test
    fun firstOpenReachesTheLanguageScreen() {
        val next = nextScreen(startSplash(launcherIntent()))
        // With no install source and no saved language, the splash routes to the language screen
        // and marks the intent as opened from the splash.
        assertEquals(ChangeLanguageActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("KEY_IS_OPEN_FROM_SPLASH", false))
        // The splash's side job: the two dynamic shortcuts.
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(app).map { it.shortLabel.toString() }
        // List equality compares position by position, so Uninstall must be published before
        // Translate.
        assertEquals(listOf("Uninstall", "Translate"), shortcuts)
    }

    @Test
    fun returningUserWithASavedLanguageGoesHome() {
        // Sets a store install source and an "en" application locale, which must happen before the
        // splash is built.
        returningUserWithALanguage(app)
        assertEquals(MainActivity::class.java.name, nextScreen(startSplash(launcherIntent())).component!!.className)
    }

    @Test
    fun translateShortcutOpensTheTranslatorOverTheHome() {
        returningUserWithALanguage(app)
        // The translate shortcut's intent still routes to MainActivity, and that same intent is
        // then used to start the home.
        val next = nextScreen(startSplash(ShortcutIntents.create(app)))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The translator records audio, so the permission is granted before the home is built from
        // the splash's intent.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Passes only once a TranslateFragment under the home's fragment manager is resumed, not
        // merely added.
        until("translator") { home.supportFragmentManager.fragments.filterIsInstance<TranslateFragment>().firstOrNull { it.isResumed } }
    }

    @Test
    fun returningUserWithoutALanguageStillChoosesOne() {
        // A store install source but no application locale: the returning user is still sent to
        // choose a language.
        installedFromTheStore(app)
        assertEquals(ChangeLanguageActivity::class.java.name, nextScreen(startSplash(launcherIntent())).component!!.className)
    }

    @Test
    fun uninstallShortcutOpensTheUninstallScreen() {
        // The shortcut target is an extra on the plain launcher intent, so this route needs no
        // saved language.
        val intent = launcherIntent().putExtra("KEY_SHORTCUT_TARGET_SCREEN", "UNINSTALL")
        assertEquals(UninstallActivity::class.java.name, nextScreen(startSplash(intent)).component!!.className)
    }

    @Test
    fun offlineShowsTheDialogAndRetryGoesOnOnceOnline() {
        // The current active network is read before it is nulled, so it can be put back for the
        // retry.
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val online = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // A null active network makes the splash behave as offline.
        connectivity.setActiveNetworkInfo(null)
        val splash = startSplash(launcherIntent())
        // Thirty steps give about 15 s of looper time and 1.5 s of real time, long enough to have
        // routed if the splash were going to.
        run(30)
        // While offline the splash starts nothing and shows an AlertDialog instead.
        assertNull(shadowOf(splash).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)

        // Restores connectivity, falling back to a connected Wi-Fi network info when there was
        // none at the start.
        connectivity.setActiveNetworkInfo(online ?: ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true))
        // The positive button retries, and the splash then goes on as a first open to the language
        // screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(ChangeLanguageActivity::class.java.name, nextScreen(splash).component!!.className)
    }

    private fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /**
     * setup() runs create, start, resume and visible, so the splash's startup work is under way
     * when this returns.
     */
    private fun startSplash(intent: Intent): Activity =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    /**
     * The screen the splash opens, once its countdown and ads are through. Some of its waits run
     * on worker threads in real time (the retry's 1.7 s), so this waits up to 20 s of real time.
     */
    private fun nextScreen(splash: Activity): Intent {
        // The deadline is wall-clock time, not a step count: each step sleeps 50 ms, so 20 s
        // allows roughly 400 steps.
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            run(1)
            // nextStartedActivity removes the intent from the shadow's queue, so a second call for
            // the same start returns null.
            shadowOf(splash).nextStartedActivity?.let { return it }
        }
        throw AssertionError("The splash opened no screen")
    }

    /** Gives worker threads real time and runs the main looper [steps] times half a second on. */
    private fun run(steps: Int) = repeat(steps) {
        // The sleep gives worker threads real time, then idleFor moves the looper clock 500 ms and
        // runs what is due. For example, run(30) covers 15 s of looper time.
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }
}
