/*
 * Drives the app's real activities under Robolectric to check each full-screen ad flow end to end,
 * from the first tap to the unlocked template, the opened screen or the ad's result. Ad outcomes
 * are steered through the failure switches on MobileAds and through a remote config JSON file
 * named by the "remoteconfig.file" system property, and each of these is reset after every test.
 * Events are observed by subscribing to the controller's flows around a block of UI actions, while
 * the main looper is advanced by hand. Private maps of ActionControllerImpl are read by reflection
 * to see which ad unit each placement was loaded with.
 */
package ads

import ads.admob.ActionControllerImpl
import ads.admob.AppOpenAdManager
import android.Manifest
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.actions.ActionEvent
import app.actions.AdResult
import app.ads.RewardedAdManager
import app.prefs.AppPreferences
import app.shortcut.AppSettings
import app.template.AnimalTemplate
import app.template.TemplatesFragment
import com.elnetra.android.App
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.find
import testing.until
import translate.result.TemplateResultFragment
import java.io.File
import java.time.Duration

/** The full-screen ads: the reward that unlocks, a failed show, the ad on coming back, the back-off after failures. */
@RunWith(RobolectricTestRunner::class)
class FullScreenAdsTest {
    /**
     * The cast to App gives the tests the dependency component; it throws if Robolectric's
     * application is of another class.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * This is a getter, so it asks the component again on every use. The cast to the
     * implementation exposes the event flows, the scope, loadAd and the private maps that loaded()
     * reads.
     */
    private val controller get() = app.component.actionController.get() as ActionControllerImpl

    /**
     * Granted before every test so MainActivity starts with the microphone permission already
     * held.
     */
    @Before
    fun microphone() = shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

    /**
     * The failure switches are set on the MobileAds class itself and the property lives in the
     * JVM, so both outlast a test unless they are cleared here.
     */
    @After
    fun letAdsLoadAndShow() {
        MobileAds.setLoadFailure(null)
        MobileAds.setShowFailure(null)
        System.clearProperty("remoteconfig.file")
    }

    @Test
    fun aLockedTemplateOpenedThroughWatchUnlocksOnlyOnceTheRewardedAdGaveItsReward() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val id = watchToUnlockTheFirstTemplate(home)
        // Comparing the whole string shows that the stored list is exactly this one id, with
        // nothing else in it.
        assertEquals("$id", AppPreferences(app).unlockedTemplateIds)
        until("template result") { resultScreen(home) }
    }

    @Test
    fun withNoRewardedAdTheTemplateStaysLocked() {
        // Set before the home is built, so the very first rewarded request already fails.
        MobileAds.setLoadFailure(LoadAdError(3, "No fill"))
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        watchToUnlockTheFirstTemplate(home)
        // Two seconds of looper time give any late unlock or navigation the chance to happen
        // before the test asserts that none did.
        idle(Duration.ofSeconds(2))
        assertEquals("", AppPreferences(app).unlockedTemplateIds)
        assertEquals(null, resultScreen(home))
    }

    @Test
    fun anInterstitialThatFailsToShowStillOpensTheTemplate() {
        // Stores "1,2,…,38" so that tapping the first template takes the open path instead of the
        // unlock dialog.
        AppPreferences(app).unlockedTemplateIds = (1..38).joinToString(",")
        lateinit var home: MainActivity
        lateinit var list: RecyclerView
        // The templates page asks for the interstitial of "action_open_template"; it is ready.
        val events = collecting(controller.actionEvents.events) {
            // The home is built inside collecting so that the Loaded event emitted during start-up
            // is captured.
            home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            list = templates(home)
        }
        // This proves the ad was ready before the tap, so it is the show, not the load, that fails
        // below.
        assertTrue(ActionEvent.Loaded("action_open_template") in events)
        // Set only after the load succeeded; it applies to the next show.
        MobileAds.setShowFailure(AdError(0, "Show failed"))
        list.getChildAt(0).performClick()
        until("template result") { resultScreen(home) }
    }

    @Test
    fun comingBackAfterTheConfiguredTimeShowsTheAppOpenAdOverTheHome() {
        // The value is itself a JSON string nested inside the outer JSON, which is why its quotes
        // are escaped.
        remoteConfig("""{"config_reopen": "{\"timeoutMillis\": 1}"}""")
        // A device starts the manifest's startup provider (the process lifecycle) before the app;
        // Robolectric leaves it to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.elnetra.android.androidx-startup")
        val started = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = started.get()
        val manager = app.component.appOpenAdManager.get() as AppOpenAdManager
        // In the background: the ad for coming back loads.
        started.pause().stop()
        // Looper time for the reopen ad to load while the app is in the background.
        idle(Duration.ofSeconds(1))
        // Idling advances only Robolectric's simulated clock. This real 5 ms sleep makes sure the
        // wall clock also passes the 1 ms timeout.
        Thread.sleep(5)
        val results = mutableListOf<Any?>()
        // Started undispatched so the collector is subscribed before resume triggers the show;
        // without that, the result could be missed.
        val job = manager.scope.launch(start = CoroutineStart.UNDISPATCHED) { manager.adResults.events.collect { results.add(it) } }
        started.start().resume()
        // The block returns null while the list is empty, so until keeps waiting for the first
        // result.
        until("app-open ad closed") { results.takeIf { it.isNotEmpty() } }
        job.cancel()
        // The manager's current activity is the same home instance, so the ad was shown over the
        // home.
        assertEquals(home, manager.currentActivity)
        // Exactly one result came out: the ad closed, with nothing before it.
        assertEquals(listOf(AdResult.Closed("reopen_app")), results)
    }

    @Test
    fun afterANoFillAnInterstitialIsNotRequestedAgainUntilItsBackOffEnds() {
        remoteConfig("""{"config_interstitial": "{\"noFillBlockMillis\": 1000}"}""")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Set after setup, so the home's own start-up requests are not affected.
        MobileAds.setLoadFailure(LoadAdError(3, "No fill"))
        val failed = collecting(controller.actionEvents.events) { controller.loadAd(activity, "action_first", true) }
        assertTrue(ActionEvent.Failed("action_first", false) in failed)
        // Loads would succeed from here on, so a missing request for "action_second" can come only
        // from the back-off.
        MobileAds.setLoadFailure(null)
        val blocked = collecting(controller.actionEvents.events) { controller.loadAd(activity, "action_second", true) }
        // Only events for "action_second" are checked, because other placements may emit during
        // the 200 ms window.
        assertEquals(emptyList<Any?>(), blocked.filter { (it as ActionEvent).placement == "action_second" })
        // Another format is still requested.
        val banner = collecting(controller.placeEvents) { controller.loadAd(activity, layoutName = "home_anchored_bottom") }
        // Banner events arrive on placeEvents, a separate flow, and they show that the back-off
        // does not stop other formats.
        assertTrue(banner.isNotEmpty())
        // 1100 ms of real time passes the 1000 ms block configured above.
        Thread.sleep(1100)
        val again = collecting(controller.actionEvents.events) { controller.loadAd(activity, "action_second", true) }
        assertTrue(ActionEvent.Loaded("action_second") in again)
    }

    @Test
    fun eachFullScreenPlaceIsRequestedWithTheUnitThatTheRemoteConfigGivesIt() {
        // Two placements are given units of their own: an interstitial for the record screen and a
        // rewarded ad for unlocking a template.
        remoteConfig("""{"config_ad_places": "[{\"name\": \"action_open_translate_record\", \"adType\": \"interstitial\", \"adId\": \"unit-record-open\"}, {\"name\": \"action_unlock_template\", \"adType\": \"rewarded\", \"adId\": \"unit-template-reward\"}]"}""")
        // The home asks for the record screen's interstitial, the templates page for the unlock's rewarded ad.
        templates(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // The interstitials map holds the loaded InterstitialAd itself, so its adUnitId is the
        // unit it was requested with.
        assertEquals("unit-record-open", (loaded("interstitials")["action_open_translate_record"] as InterstitialAd).adUnitId)
        // The rewarded map holds RewardedAdManager wrappers, so the unit is read from the ad they
        // wrap.
        assertEquals("unit-template-reward", (loaded("rewarded")["action_unlock_template"] as RewardedAdManager).ad.adUnitId)
    }

    /** The controller's loaded full-screen ads of one kind, by placement. */
    private fun loaded(kind: String) = ActionControllerImpl::class.java.getDeclaredField(kind).apply { isAccessible = true }.get(controller) as Map<*, *>

    /**
     * The file is deleted only when the JVM exits. fetchAndActivate reads the file through the
     * property that is set just before it.
     */
    private fun remoteConfig(json: String) {
        val file = File.createTempFile("remote", ".json").apply { writeText(json); deleteOnExit() }
        System.setProperty("remoteconfig.file", file.path)
        (app.component.appSettings.get() as AppSettings).remoteConfig.instance.fetchAndActivate()
        // A zero idle runs the tasks already due, such as the fetch's completion callbacks, before
        // the test goes on.
        idle(Duration.ZERO)
    }

    /**
     * Advances Robolectric's simulated clock by the given time and runs every main-looper task
     * that falls due within it.
     */
    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /**
     * Records what the flow emits while block runs. Events emitted before the subscription, or
     * more than 200 ms of looper time after the block, are not seen.
     */
    private fun <T> collecting(flow: Flow<T>, block: () -> Unit): List<T> {
        val seen = mutableListOf<T>()
        // Undispatched, so the collector is subscribed before block emits; this matters for a flow
        // that does not replay.
        val job = controller.scope.launch(start = CoroutineStart.UNDISPATCHED) { flow.collect { seen.add(it) } }
        block()
        idle(Duration.ofMillis(200))
        // Cancelled so the collector does not keep filling seen or outlive the test.
        job.cancel()
        return seen
    }

    /** The cat templates, reached through the home's menu. */
    private fun templates(home: MainActivity): RecyclerView {
        // until returns the menu button once the view exists, and it is then tapped.
        until { home.findViewById<View>(R.id.ibnvTemplate) }.performClick()
        // Waits for the cat page only, since the dog page is the same fragment class.
        val page = until("cat templates") { find<TemplatesFragment>(home.supportFragmentManager) { !it.isDog && it.isResumed } }
        // Returns null until the list has at least one row laid out.
        val list = until { page.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount > 0 } }
        // Lets the page's start-up work, such as the ad requests it makes, run before the caller
        // taps.
        idle(Duration.ofSeconds(1))
        return list
    }

    /** Taps the first cat template, locked, and "Watch" in its unlock dialog; gives the template's id. */
    private fun watchToUnlockTheFirstTemplate(home: MainActivity): Int {
        // The first template is not in the unlocked ids, so the tap opens the unlock dialog.
        templates(home).getChildAt(0).performClick()
        // Matches any DialogFragment whose dialog is showing.
        val dialog = until("unlock dialog") { find<DialogFragment>(home.supportFragmentManager) { it.dialog?.isShowing == true } }
        idle(Duration.ofSeconds(1))
        dialog.dialog!!.findViewById<View>(R.id.tv_watch_video_ads).performClick()
        idle(Duration.ofSeconds(1))
        // The id is read from the shared view model's selected template, which was set by the tap
        // above.
        return (find<TemplatesFragment>(home.supportFragmentManager) { !it.isDog }!!.sharedViewModel.selectedTemplate as AnimalTemplate).id
    }

    /**
     * Returns null while no result screen is resumed, so until keeps polling and the
     * locked-template test can assert null.
     */
    private fun resultScreen(home: MainActivity) = find<TemplateResultFragment>(home.supportFragmentManager) { it.isResumed }

}
