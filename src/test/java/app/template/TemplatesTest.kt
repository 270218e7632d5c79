/*
 * Drives the templates page of MainActivity through its menu button and its cat and dog tabs, and
 * opens a phrase into TemplateResultFragment. Each test grants the microphone and passes a
 * temporary folder to useSoundStore. A phrase's sound counts as present once a file named after
 * its fileName is written into that folder. The list helper must run before rows are read, because
 * it waits for the tab, the resumed page and bound rows. The lock tests read each row's badge view
 * through the badges helper.
 */
package app.template

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ConfirmDialog
import app.prefs.AppPreferences
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.MainActivity
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.clearSoundStore
import testing.all
import testing.find
import testing.until
import testing.useSoundStore
import translate.result.TemplateResultFragment
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The templates page: the cat and dog phrase lists, their locks, and a phrase's playback. */
@RunWith(RobolectricTestRunner::class)
class TemplatesTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A fresh temporary folder per test instance; clear hands it to clearSoundStore after each
     * test.
     */
    private val store: File = Files.createTempDirectory("storage").toFile()

    @Before
    fun microphoneAndStore() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        useSoundStore(store)
    }

    @After
    fun clear() = clearSoundStore(store)

    @Test
    fun anOpenPhrasePlaysItsRepeatsAndASeekMovesTheProgressThenBackReturnsToTheList() {
        // Stores "1,2,…,38" as the unlocked ids, so the first phrases open without their lock.
        AppPreferences(app).unlockedTemplateIds = (1..38).joinToString(",")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The dog tab is read first; list then switches back to the cat tab, whose row names must
        // differ.
        val dogs = names(list(home, dog = true).second)
        val cats = list(home, dog = false)
        assertNotEquals(names(cats.second), dogs)
        val template = cats.first.templateAdapter.currentList[0] as AnimalTemplate
        // 2048 zero bytes under the template's fileName put its sound into the store before the
        // row is tapped.
        File(store, template.fileName).writeBytes(ByteArray(2048))
        cats.second.getChildAt(0).performClick()

        // The result counts as ready only when it is resumed, bound, and its play button is
        // enabled.
        val result = until("template result") { find<TemplateResultFragment>(home.supportFragmentManager) { it.isResumed && it.viewBinding != null && it.binding.ivPlayPause.isEnabled } }
        assertEquals(app.getString(template.resLabel), result.binding.tvLabel.text.toString())
        assertTrue(result.binding.tvFileSize.text.isNotEmpty())
        // The slider spans every repeat at 1000 per repeat, e.g. repeat 3 gives valueTo 3000f.
        assertEquals(template.repeat * 1000f, result.binding.sliderProgress.valueTo)
        result.binding.ivPlayPause.performClick()
        assertTrue(result.mediaPlayer!!.isPlaying)
        if (template.repeat > 1) {
            // 1.5 s into the repeats is 0.5 s into the second loop.
            result.seekTo(1500)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(500, result.mediaPlayer!!.currentPosition)
            // After 1100 ms more of looper time, the slider is expected at 2500.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            assertEquals(2500f, result.binding.sliderProgress.value)
        }

        result.onBackPressed()
        // Waits until the cat page is resumed again and the result fragment has been removed.
        until("list again") { find<TemplatesFragment>(home.supportFragmentManager) { !it.isDog && it.isResumed }?.takeIf { !result.isAdded } }
    }

    @Test
    fun aPhraseWhoseSoundFailsToDownloadOffersAReloadThatPlaysOnceTheSoundIsThere() {
        // No sound file is written yet, so opening the phrase leads to the reload dialog.
        AppPreferences(app).unlockedTemplateIds = (1..38).joinToString(",")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (page, rows) = list(home, dog = false)
        val template = page.templateAdapter.currentList[0] as AnimalTemplate
        rows.getChildAt(0).performClick()
        val result = until("template result") { find<TemplateResultFragment>(home.supportFragmentManager) { it.isResumed } }
        // The dialog is looked up in the result's child fragment manager, and it counts only once
        // it is showing.
        val dialog = until("reload dialog") { find<ConfirmDialog>(result.childFragmentManager) { it.dialog?.isShowing == true } }
        val retry = (dialog.dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals(app.getString(R.string.all_retry), retry.text.toString())

        // The file is written before the retry, so the retry finds the sound.
        File(store, template.fileName).writeBytes(ByteArray(2048))
        retry.performClick()
        until("playable") { result.takeIf { it.binding.ivPlayPause.isEnabled } }
        result.binding.ivPlayPause.performClick()
        assertTrue(result.mediaPlayer!!.isPlaying)
    }

    @Test
    fun aPhraseUnlockedBeforeStaysOpenAndTheOthersKeepTheirLock() {
        // No unlocked ids are stored here, so every row shows its badge.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val (page, rows) = list(home, dog = false)
        val first = page.templateAdapter.currentList[0] as AnimalTemplate
        assertTrue(badges(rows).all { it })
        // The first activity is finished before a second one is built with the new preference.
        page.activity!!.finish()

        // Only the first phrase's id is stored, so only its badge is hidden: e.g. 5 rows give
        // [false, true, true, true, true].
        AppPreferences(app).unlockedTemplateIds = "${first.id}"
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shown = badges(list(again, dog = false).second)
        assertEquals(listOf(false) + List(shown.size - 1) { true }, shown)
    }

    /** The templates page's cat or dog list, reached through the home's menu and the tab. */
    private fun list(home: MainActivity, dog: Boolean): Pair<TemplatesFragment, RecyclerView> {
        until { home.findViewById<View>(R.id.ibnvTemplate) }.performClick()
        // Waits for both tabs to exist, then selects tab 0 for cats or tab 1 for dogs.
        until { home.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.tabCount == 2 } }!!.getTabAt(if (dog) 1 else 0)!!.select()
        val page = until("templates") { find<TemplatesFragment>(home.supportFragmentManager) { it.isDog == dog && it.isResumed } }
        val rows = until { page.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { it.childCount > 0 } }
        // A further second of looper time lets the bound rows settle before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return page to rows
    }

    /**
     * mapNotNull skips any row without a tv_name view, so the result can be shorter than the child
     * count.
     */
    private fun names(rows: RecyclerView) = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }

    /**
     * isShown is true only when the badge and all its parents are visible; rows without the badge
     * view are skipped.
     */
    private fun badges(rows: RecyclerView) = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<View>(R.id.iv_video_ads)?.isShown }

}
