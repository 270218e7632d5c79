/*
 * Walks from the launcher through the splash to the home's sounds page, then plays a cat sound.
 * The tests check its loop, vibration, flashing torch, volume, timer, its rewarded unlock of
 * longer times, and where closing the player leads. setUp prepares what a device would supply: the
 * microphone permission, a temporary store that sound files are written into before a tap, a media
 * player info with a long duration, and a back camera with a flash. Vibrator, torch, audio stream
 * and connectivity are all read or set through Robolectric shadows. Show failures and app locales
 * are reset after each test, and the store is cleared.
 */
package app.soundplayer

import android.Manifest
import android.app.Application
import android.app.LocaleManager
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.LocaleList
import android.os.Looper
import android.os.Vibrator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.prefs.AppPreferences
import app.sound.AnimalSoundItem
import app.template.AnimalTemplate
import app.sound.SoundPagerFragment
import app.sound.SoundsFragment
import com.elnetra.featurefirst.splash.SplashActivity
import dialog.NoInternetDialog
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.MainActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.MobileAds
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowMediaPlayer
import testing.clearSoundStore
import translate.result.TemplateResultFragment
import testing.all
import testing.find
import testing.until
import testing.returningUserWithALanguage
import testing.useSoundStore
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The sounds page's cat and dog grids, and the sound player: its loop, alerts, timer and back. */
@RunWith(RobolectricTestRunner::class)
class SoundsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Each test instance gets its own temporary directory for sound files.
     */
    private val store: File = Files.createTempDirectory("storage").toFile()
    /**
     * A getter, so each read takes the vibrator's shadow afresh.
     */
    private val vibrator get() = shadowOf(app.getSystemService(Vibrator::class.java))
    /**
     * Reads the torch state of camera "0", the camera added in setUp, each time it is accessed.
     */
    private val torch get() = shadowOf(app.getSystemService(CameraManager::class.java)).getTorchMode("0")

    /** A returning user with the microphone granted, a back camera with a flash, and the sounds in the store. */
    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The tests later write each sound's file into store before tapping it.
        useSoundStore(store)
        // A long sound: Robolectric's player posts its next event twice at each loop's end, so a
        // 1 s sound looping through a test floods the looper.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(600_000, 0) }
        // A back-facing camera with a flash, registered as id "0", lets the player turn the torch
        // on and off.
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(camera).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", camera)
        returningUserWithALanguage(app)
    }

    @After
    fun clear() {
        clearSoundStore(store)
        MobileAds.setShowFailure(null)
        // Resets the app locales to an empty list, so a language chosen during a test does not
        // carry over.
        app.getSystemService(LocaleManager::class.java).applicationLocales = LocaleList.getEmptyLocaleList()
    }

    @Test
    fun theFirstCatSoundPlaysInALoopVibratingAndFlashingThenBackReturnsToTheGrid() {
        val (home, player) = playFirstCatSound()
        // The player's title is the first cat sound's name.
        assertEquals(app.getString(R.string.sound_cat_bass_meow), player.binding.toolbar.tvTitle.text.toString())
        assertTrue(player.mediaPlayer!!.isLooping && player.mediaPlayer!!.isPlaying)
        // Waits until the vibrator has received exactly this pattern.
        until("vibrating") { vibrator.pattern?.takeIf { it.contentEquals(longArrayOf(1000, 200)) } }
        until("torch on") { true.takeIf { torch } }
        // The torch goes on and then off again, so it flashes rather than staying lit.
        until("torch off again") { true.takeIf { !torch } }
        // The volume control sets the music stream and keeps it for the players.
        player.binding.sliderVolume.value = 3f
        assertEquals(3, app.getSystemService(AudioManager::class.java).getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(3f, AppPreferences(app).getVolume())

        home.onBackPressedDispatcher.onBackPressed()
        until("grid again") { grid(home, dog = false)?.takeIf { !player.isAdded } }
        assertFalse(home.isFinishing)
        // Leaving the player turns the torch off.
        assertFalse(torch)
    }

    @Test
    fun theFiveSecondTimerStopsTheSoundTheVibrationAndTheFlashWhenItEnds() {
        val (_, player) = playFirstCatSound()
        player.binding.btnTimer.performClick()
        val dialog = until("timer dialog") { find<SelectTimerDialog>(player.childFragmentManager) { it.isResumed } }
        // The 5-second option starts without any ad.
        dialog.binding.tv5Second.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Two seconds in, the timer is still running: it is shown in the secondary color and the
        // sound still plays.
        assertEquals(app.getColor(R.color.colorSecondary), player.binding.tvTimer.currentTextColor)
        assertTrue(player.mediaPlayer!!.isPlaying)

        // Four more seconds make six in all, past the 5-second timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(app.getString(R.string.all_off), player.binding.tvTimer.text.toString())
        assertEquals(app.getColor(R.color.neutral_6), player.binding.tvTimer.currentTextColor)
        assertFalse(player.mediaPlayer!!.isPlaying)
        assertTrue(vibrator.isCancelled)
        assertFalse(torch)
        // No loop goes on after the stop.
        Thread.sleep(2000)
        // Real time and looper time both pass after the stop, so any repeating vibration or flash
        // task would show up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(vibrator.isCancelled)
        assertFalse(torch)
    }

    @Test
    fun aLongerTimerStaysLockedWithoutTheRewardAndOpensOnceItIsEarned() {
        // Set before the player opens, so the rewarded ad shown for the 30-second option fails.
        MobileAds.setShowFailure(AdError(0, "Show failed"))
        val (_, player) = playFirstCatSound()
        player.binding.btnTimer.performClick()
        val dialog = until("timer dialog") { find<SelectTimerDialog>(player.childFragmentManager) { it.isResumed } }
        dialog.binding.tv30Second.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(AppPreferences(app).isTimerUnlocked())
        // The dialog stays open and no timer starts while the option is locked.
        assertTrue(dialog.isAdded)
        assertEquals(app.getString(R.string.all_off), player.binding.tvTimer.text.toString())

        // The failed ad is spent: the next tap asks for another, the one after shows it.
        MobileAds.setShowFailure(null)
        dialog.binding.tv30Second.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding.tv30Second.performClick()
        until("unlocked") { true.takeIf { AppPreferences(app).isTimerUnlocked() } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        dialog.binding.tv30Second.performClick()
        // Waits for the countdown to read something like "00:29", which shows that the 30-second
        // timer started.
        until("30 s timer") { player.binding.tvTimer.text.toString().takeIf { it.contains("00:2") } }
        // Choosing an unlocked time closes the timer dialog.
        assertNull(find<SelectTimerDialog>(player.childFragmentManager) { it.isAdded })
    }

    @Test
    fun closingAPlayerOpenedOverAResultReturnsHomeWhileOneOpenedFromTheGridLeavesTheGrid() {
        // Unlocks templates 1 to 38 so the first template opens without the unlock dialog.
        AppPreferences(app).unlockedTemplateIds = (1..38).joinToString(",")
        val (home, fromGrid) = playFirstCatSound()
        fromGrid.binding.toolbar.ivLeft.performClick()
        until("grid again") { grid(home, dog = false)?.takeIf { !fromGrid.isAdded } }

        until { home.findViewById<View>(R.id.ibnvTemplate) }.performClick()
        val page = until("templates") { find<app.template.TemplatesFragment>(home.supportFragmentManager) { !it.isDog && it.isResumed } }
        val rows = until { page.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount > 0 } }
        // Writes the first template's sound file into the store, so its result screen has a sound
        // to play.
        File(store, (page.templateAdapter.currentList[0] as AnimalTemplate).fileName).writeBytes(ByteArray(2048))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rows.getChildAt(0).performClick()
        // Waits for the "sound now" button to be enabled before tapping it.
        val result = until("template result") { find<TemplateResultFragment>(home.supportFragmentManager) { it.isResumed && it.viewBinding != null && it.binding.layoutSoundNow.isEnabled } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        result.binding.layoutSoundNow.performClick()
        val overResult = until("player") { find<SoundPlayerFragment>(home.supportFragmentManager) { it.isResumed && it.mediaPlayer?.isPlaying == true } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        overResult.binding.toolbar.ivLeft.performClick()
        // Closing the player opened over a result also removes the result and shows the templates
        // page again.
        until("home") { find<app.template.TemplatesFragment>(home.supportFragmentManager) { it.isResumed }?.takeIf { !overResult.isAdded && !result.isAdded } }
    }

    @Test
    fun offlineATapShowsTheOfflineDialogAndNoPlayer() {
        val (home, cats) = grids()
        // With no active network, tapping a sound must stop at the offline dialog.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tapFirst(cats)
        until("offline dialog") { find<NoInternetDialog>(home.supportFragmentManager) { it.dialog?.isShowing == true } }
        assertNull(find<SoundPlayerFragment>(home.supportFragmentManager) { true })
    }

    /** From the launcher through the splash to the home's sounds page; both grids list their sounds. Gives the cat grid. */
    private fun grids(): Pair<MainActivity, RecyclerView> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // The intent the splash starts is used to build the home, so the home gets the same extras
        // it would on a device.
        val next: Intent = until("home") { shadowOf(splash).nextStartedActivity }
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        until { home.findViewById<View>(R.id.ibnvSounds) }.performClick()
        // Waits until the sounds page's tab bar has both of its tabs.
        val tabs = until { find<SoundPagerFragment>(home.supportFragmentManager) { it.isResumed }?.view?.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.tabCount == 2 } }
        tabs.getTabAt(1)!!.select()
        // The dog tab is opened first so that its grid is loaded and can be checked.
        val dogs = names(until("dog grid") { grid(home, dog = true) })
        tabs.getTabAt(0)!!.select()
        val cats = until("cat grid") { grid(home, dog = false) }
        assertTrue(dogs.isNotEmpty() && dogs.all { it.startsWith("dog") })
        // Dog sounds are the files whose names start with "dog", and the cat grid contains none of
        // them.
        assertTrue(names(cats).isNotEmpty() && names(cats).none { it.startsWith("dog") })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return home to cats
    }

    /** The first cat sound, in the store, tapped: its player once it plays. */
    private fun playFirstCatSound(): Pair<MainActivity, SoundPlayerFragment> {
        val (home, cats) = grids()
        // Writes 2048 bytes under the first cat sound's file name; the media info from setUp is
        // used whatever the file holds.
        File(store, names(cats).first()).writeBytes(ByteArray(2048))
        tapFirst(cats)
        // Waits for a resumed player whose media player is already playing.
        val player = until("player") { find<SoundPlayerFragment>(home.supportFragmentManager) { it.isResumed && it.mediaPlayer?.isPlaying == true } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return home to player
    }

    /**
     * Taps the photo inside the first row, waiting until that row's view holder exists.
     */
    private fun tapFirst(grid: RecyclerView) =
        until { grid.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.iv_photo) }.performClick()

    /**
     * Returns null until the grid of that kind is resumed and has more than one row laid out.
     */
    private fun grid(home: MainActivity, dog: Boolean): RecyclerView? =
        find<SoundsFragment>(home.supportFragmentManager) { it.isDog == dog && it.isResumed }?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount > 1 }

    /**
     * Items of other types in the list are dropped, so only sound file names remain.
     */
    private fun names(grid: RecyclerView) = (grid.adapter as app.sound.SoundListAdapter).currentList.mapNotNull { (it as? AnimalSoundItem)?.fileName }

}
