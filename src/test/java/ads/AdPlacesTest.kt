/*
 * Runs the app's own component under Robolectric to follow banner and native places to the screen.
 * The first test lets the splash preload a place, then opens the language screen with the splash's
 * intent and finds the ad in its slot. The others make every load fail through
 * MobileAds.setLoadFailure, or turn both places off through a remote-config file named by a system
 * property. They then check that the slot ends GONE. The failure setting and the property are
 * process-wide, so reset clears both after each test.
 */
package ads

import ads.admob.ActionControllerImpl
import adstate.BannerUiResource
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import app.shortcut.AppSettings
import com.elnetra.android.App
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.base.customviews.ads.NativeTemplateView
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import com.elnetra.featurefirst.splash.SplashActivity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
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

/** Banner and native places: from the request to the ad in the screen's slot, and the slot hidden without one. */
@RunWith(RobolectricTestRunner::class)
class AdPlacesTest {
    /**
     * The cast to App gives access to the app's component.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * A getter, so each use reads the controller from the component again; the cast exposes
     * adState.
     */
    private val controller get() = app.component.actionController.get() as ActionControllerImpl

    /**
     * Without this, a load failure or config file set by one test would carry into the next.
     */
    @After
    fun reset() {
        MobileAds.setLoadFailure(null)
        System.clearProperty("remoteconfig.file")
    }

    @Test
    fun aPlacePreloadedOnTheSplashShowsOnTheLanguageScreen() {
        // The package's launch intent starts the splash as the launcher would.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // until hands back the block's value once it has one; here, the intent the splash starts
        // next, reused below.
        val next = until(splash) { shadowOf(splash).nextStartedActivity }
        // The place must already be loaded when the splash moves on, before the language screen
        // exists.
        assertTrue(controller.adState(PLACE) is BannerUiResource.NativeLoaded)

        // Built from the splash's own intent, so the screen gets the extras the splash gives it.
        val slot = slotOf(Robolectric.buildActivity(ChangeLanguageActivity::class.java, next).setup().get())
        // Waits until the slot's first child is a NativeTemplateView.
        val ad = until(slot) { slot.children.firstOrNull() as? NativeTemplateView }
        assertEquals(View.VISIBLE, slot.visibility)
        // Looks only two levels below the ad view for a TextView with that text.
        assertTrue(ad.children.flatMap { (it as android.view.ViewGroup).children }.any { (it as? TextView)?.text == "Stand-in ad" })
    }

    @Test
    fun aFailedLoadHidesTheSlot() {
        // Every load now fails with code 3.
        MobileAds.setLoadFailure(LoadAdError(3, "No fill"))
        val slot = slotOf(Robolectric.buildActivity(ChangeLanguageActivity::class.java, languageIntent()).setup().get())
        // Waits for the controller to mark the place unavailable before checking the view.
        until(slot) { controller.adState(PLACE) as? BannerUiResource.AdUnavailable }
        // Runs the main looper's queued work, so the slot's visibility is updated before the
        // check.
        idle()
        assertEquals(View.GONE, slot.visibility)
    }

    @Test
    fun aPlaceTurnedOffByTheRemoteConfigStaysHidden() {
        // config_ad_places holds a string that itself holds a JSON array of places, each with
        // isEnable false.
        val file = File.createTempFile("remote", ".json").apply {
            // Both of the language screen's places, since the second one's ad shows in the same slot.
            writeText("""{"config_ad_places": "[{\"name\": \"$PLACE\", \"isEnable\": false}, {\"name\": \"${PLACE_2}\", \"isEnable\": false}]"}""")
        }
        // The property must be set before fetchAndActivate so the fetch reads this file.
        System.setProperty("remoteconfig.file", file.path)
        (app.component.appSettings.get() as AppSettings).remoteConfig.instance.fetchAndActivate()

        val slot = slotOf(Robolectric.buildActivity(ChangeLanguageActivity::class.java, languageIntent()).setup().get())
        until(slot) { controller.adState(PLACE) as? BannerUiResource.AdUnavailable }
        idle()
        assertEquals(View.GONE, slot.visibility)
        // No children: nothing was inflated into the slot.
        assertEquals(0, slot.childCount)
    }

    /**
     * The extras the language screen reads when opened as if from the splash.
     */
    private fun languageIntent() = Intent(app, ChangeLanguageActivity::class.java)
        .putExtra("KEY_SHORTCUT_TARGET_SCREEN", "")
        .putExtra("KEY_IS_OPEN_FROM_SPLASH", true)
        .putExtra("KEY_BACK_FROM_INTRODUCTION", false)

    /** The language screen's ad slot, once its layout has inflated. */
    private fun slotOf(activity: Activity): BannerNativeContainerLayout = until(activity) { activity.findViewById(R.id.layoutBannerNative) }

    /**
     * Runs every task queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private companion object {
        const val PLACE = "change_language_anchored_bottom"
        // The second place shows in the same slot, so the config test turns it off too.
        const val PLACE_2 = "change_language_2_anchored_bottom"
    }
}
