/*
 * Follows the uninstall shortcut from the splash through the uninstall screen and its reasons
 * page. It checks the settings intent started, the analytics events logged for the checked
 * reasons, and that cancel returns home. A second test points the remote config at a temporary
 * JSON file through the remoteconfig.file system property. It then checks that the splash
 * publishes only the Translate shortcut. The property is cleared after each test, so later tests
 * read the default config.
 */
package com.elnetra.featurefirst.uninstall

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.CheckBox
import androidx.core.content.pm.ShortcutManagerCompat
import app.uninstall.ui.UninstallReasonFragment
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.splash.SplashActivity
import com.elnetra.featuremain.ui.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testing.until
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The Uninstall shortcut: its screens, the reasons, and keep using; and the shortcut's remote switch. */
@RunWith(RobolectricTestRunner::class)
class UninstallFlowTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun noFile() {
        System.clearProperty("remoteconfig.file")
    }

    @Test
    fun theShortcutLeadsToTheReasonsWhichAreLoggedBeforeTheAppDetails() {
        // The launcher intent with the shortcut-target extra, as the splash receives it from the
        // Uninstall shortcut.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("KEY_SHORTCUT_TARGET_SCREEN", "UNINSTALL")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Polls the looper until the splash has started its next activity, the UninstallActivity
        // intent.
        val next = until { shadowOf(splash).nextStartedActivity }
        val screen = Robolectric.buildActivity(UninstallActivity::class.java, next).setup().get()

        // The detail screen, then past the "action_uninstall" interstitial the reasons.
        until { screen.findViewById<android.view.View>(R.id.btnUninstall) }.performClick()
        // Waits until the reasons fragment, found by its class-name tag, has a view holding the
        // many-ads box.
        val reasons = until { screen.supportFragmentManager.findFragmentByTag(UninstallReasonFragment::class.java.name)?.view?.findViewById<CheckBox>(R.id.cb_many_ads) }
        val page = reasons.rootView
        // Checks two reasons, difficult use and many ads. Recover file stays unchecked, so its
        // event must be absent.
        page.findViewById<CheckBox>(R.id.cb_difficult_use).performClick()
        reasons.performClick()
        page.findViewById<android.view.View>(R.id.btnUninstall).performClick()
        // Runs queued main-thread work so the events are logged and the settings intent started
        // before the checks.
        idle()

        val settings = shadowOf(screen).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The package URI points the app-details settings at this app.
        assertEquals(Uri.parse("package:" + app.packageName), settings.data)
        val events = FirebaseAnalytics.getInstance(app).events
        // Each checked reason is logged as uninstall_reason_ followed by its name.
        assertTrue(events.containsAll(listOf("uninstall_reason_difficult_use", "uninstall_reason_many_ads")))
        assertTrue("uninstall_reason_recover_file" !in events)

        // Cancel keeps using the app.
        page.findViewById<android.view.View>(R.id.btnCancel).performClick()
        // The settings intent was already taken from the queue, so this reads the intent that
        // cancel started.
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aShortcutTurnedOffInTheRemoteConfigIsNotPublished() {
        // The config value is itself a JSON string, so its inner quotes are escaped. Only the
        // uninstall shortcut flag is set, to false.
        val file = File.createTempFile("remote", ".json").apply { writeText("""{"config_screen_app_shortcut": "{\"isEnableAppShortcutUninstall\": false}"}""") }
        System.setProperty("remoteconfig.file", file.path)
        val splash: Activity = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Waiting for the splash to route lets its startup work run before the shortcuts are read.
        until { shadowOf(splash).nextStartedActivity }
        // The splash publishes its shortcuts on a worker thread.
        val published = until { ShortcutManagerCompat.getDynamicShortcuts(app).takeIf { it.isNotEmpty() } }
        // Uninstall is left out while Translate is still published.
        assertEquals(listOf("Translate"), published.map { it.shortLabel.toString() })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
