/*
 * Drives the app's ActionControllerImpl against a plain ComponentActivity and checks the statuses
 * and events it emits. collecting subscribes to a flow, runs a block, drains the main looper and
 * returns what arrived. The tests cover a consent call made twice, an interstitial's next step
 * waiting for its dismissal, the next step running at once when the load fails, and a second
 * interstitial skipped until the pacing time has passed. They also check that a paid user's load
 * and show give only a skip. The failure setting and CountdownState.totalTime are process-wide, so
 * each is reset after use.
 */
package ads

import ads.admob.ActionControllerImpl
import android.os.Looper
import androidx.activity.ComponentActivity
import app.actions.ActionEvent
import app.actions.AdStatus
import app.countdown.CountdownState
import app.prefs.AppPreferences
import com.elnetra.android.App
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsControllerTest {
    /**
     * The controller comes from the app's component.
     */
    private val controller = (RuntimeEnvironment.getApplication() as App).component.actionController.get() as ActionControllerImpl
    /**
     * A bare activity is enough for loading and showing.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Clears the load failure set in one test so the next one loads normally.
     */
    @After
    fun allowLoads() = MobileAds.setLoadFailure(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> collecting(flow: kotlinx.coroutines.flow.Flow<T>, block: () -> Unit): List<T> {
        val seen = mutableListOf<T>()
        // UNDISPATCHED subscribes the collector before block runs, so nothing the block emits at
        // once is missed.
        val job = controller.scope.launch(start = CoroutineStart.UNDISPATCHED) { flow.collect { seen.add(it) } }
        block()
        // Drains queued work so emissions made after the block still reach the list before the job
        // ends.
        idle()
        // The flow does not complete on its own, so the collector is cancelled.
        job.cancel()
        return seen
    }

    @Test
    fun consentStartsTheAdsSdkOnce() {
        val statuses = collecting(controller.adStatus.events) {
            runBlocking { controller.registerForConsent(activity) }
            idle()
            runBlocking { controller.registerForConsent(activity) }
        }
        assertTrue(controller.initialized)
        // Two registrations give only these two statuses, so the second call emits nothing.
        assertEquals(listOf(AdStatus.Shown, AdStatus.Loaded), statuses)
    }

    @Test
    fun aShownInterstitialRunsTheNextStepOnceDismissed() {
        var done = 0
        val events = collecting(controller.actionEvents.events) {
            controller.loadAd(activity, "action_test", true)
            idle()
            controller.showInterstitial(activity, "action_test") { done++ }
            // Inside the block the next step has not run yet; after the looper drains it has run
            // once.
            assertEquals(0, done)
        }
        assertEquals(1, done)
        // One Loaded from the load, then one Closed from the show.
        assertEquals(listOf(ActionEvent.Loaded("action_test"), ActionEvent.Closed("action_test")), events)
    }

    @Test
    fun withoutAnAdTheNextStepRunsAtOnce() {
        MobileAds.setLoadFailure(LoadAdError(3, "No fill"))
        var done = 0
        val events = collecting(controller.actionEvents.events) {
            controller.loadAd(activity, "action_none", true)
            idle()
            controller.showInterstitial(activity, "action_none") { done++ }
            // Already 1 inside the block, before any idle: with no ad the next step runs at once.
            assertEquals(1, done)
        }
        // The load's Failed carries false; the show then emits Skipped.
        assertEquals(listOf(ActionEvent.Failed("action_none", false), ActionEvent.Skipped("action_none")), events)
    }

    @Test
    fun aSecondInterstitialWaitsForTheLeastTimeBetweenTwo() {
        // Saved for the finally block, since totalTime is process-wide.
        val total = CountdownState.totalTime
        // As the splash sets it from the remote config.
        CountdownState.totalTime = 60_000
        try {
            controller.loadAd(activity, "action_test", true)
            idle()
            controller.showInterstitial(activity, "action_test")
            idle()
            controller.loadAd(activity, "action_test", true)
            // The reload emits Loaded; the show right after the first one is Skipped.
            val paced = collecting(controller.actionEvents.events) { idle(); controller.showInterstitial(activity, "action_test") }
            assertEquals(listOf(ActionEvent.Loaded("action_test"), ActionEvent.Skipped("action_test")), paced)
            // Moves the main looper's clock 60 seconds, the full 60_000 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
            val shown = collecting(controller.actionEvents.events) { controller.showInterstitial(activity, "action_test") }
            // Only Closed: the Loaded for this ad came before this collection began.
            assertEquals(listOf(ActionEvent.Closed("action_test")), shown)
        } finally {
            CountdownState.totalTime = total
        }
    }

    @Test
    fun aUserWhoPaidGetsNoAds() {
        // commit writes at once, so the flag is set before loadAd runs.
        AppPreferences(activity).prefs.edit().putBoolean("KEY_USER_PAID_TO_REMOVE_ADS", true).commit()
        val events = collecting(controller.actionEvents.events) {
            controller.loadAd(activity, "action_paid", true)
            idle()
            controller.showInterstitial(activity, "action_paid")
        }
        // Skipped alone: the paid user's load emitted no event.
        assertEquals(listOf(ActionEvent.Skipped("action_paid")), events)
    }
}
