/*
 * Tests the translator's record and result screens inside MainActivity for human to dog, dog to
 * human and human to cat, and the count of free translations. Before each test, each file named in
 * the sounds.json asset is written as 16 bytes into a temporary directory. useSoundStore then sets
 * that directory as the storage folder and makes the media player report one-second sounds.
 * recordScreen taps a translator button and waits for the record fragment. recordAndStop taps
 * record, then stop once past the button's tap guard, and resultScreen waits for the result
 * fragment.
 */
package translate

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import app.main.SuccessResult
import app.prefs.AppPreferences
import app.sound.AnimalSoundItem
import app.translate.TranslateResultFragment
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.MainActivity
import databinding.TranslateRecordBinding
import dialog.NoCreditsDialog
import mainhost.MainHostFragment
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.clearSoundStore
import testing.until
import testing.useSoundStore
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The translator: record, stop, and the result for each direction; the free translations. */
@RunWith(RobolectricTestRunner::class)
class TranslateTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance per test, so each test gets its own directory, filled before and
     * deleted after.
     */
    private val store: File = Files.createTempDirectory("storage").toFile()

    @Before
    fun microphoneAndSounds() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // sounds.json is a JSON array of file names, and each name becomes a 16-byte file in the
        // store.
        val sounds = JSONArray(app.assets.open("sounds.json").bufferedReader().readText())
        (0 until sounds.length()).forEach { File(store, sounds.getString(it)).writeBytes(ByteArray(16)) }
        useSoundStore(store)
    }

    @After
    fun clear() = clearSoundStore(store)

    @Test
    fun humanToDogGivesADogSoundToPlayForOneTranslation() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val record = recordScreen(home, R.id.btnHumanToDog)
        recordAndStop(record)
        val result = resultScreen(home)
        // Waits for the human state flow to hold a SuccessResult that carries an AnimalSoundItem.
        val sound = until { (result.resultViewModel.humanStateFlow.value as? SuccessResult)?.data as? AnimalSoundItem }
        // Human to dog picks a file whose name starts with dog_.
        assertTrue(sound.fileName.startsWith("dog_"))
        assertEquals(View.VISIBLE, result.binding.layoutHumanSource.visibility)
        // One translation used leaves two, which matches the three uses that run out the allowance
        // in the no-credits test.
        assertEquals(2, AppPreferences(app).remainingCount())
    }

    @Test
    fun dogToHumanGivesAMessageAndTranslateAgainRecordsAgain() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val record = recordScreen(home, R.id.btnDogToHuman)
        recordAndStop(record)
        val result = resultScreen(home)
        // Dog to human shows a text message rather than a sound.
        until { result.binding.tvMessage.text.toString().takeIf { it.isNotEmpty() } }

        // "Translate again": back on the record screen, which records again.
        result.binding.layoutTranslateAgain.performClick()
        // Passes once the host's child back stack has exactly one entry.
        until { host(home).childFragmentManager.fragments.filterIsInstance<TranslateResultFragment>().firstOrNull()?.let { null } ?: true.takeIf { host(home).childFragmentManager.backStackEntryCount == 1 } }
        // The same record fragment instance is resumed again.
        assertTrue(record.isResumed)
        // The free translations left, as stored.
        assertEquals(app.getString(R.string.translate_label_remaining_translations_format, 2), (record.binding() as TranslateRecordBinding).tvRemaining.text.toString())
        // Moves the looper clock past the record button's half-second guard before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        (record.binding() as TranslateRecordBinding).ivRecord.performClick()
        // Recording starts again after the translation.
        until { record.getRecordViewModel().isRecording.takeIf { it } }
    }

    @Test
    fun withNoTranslationsLeftTheNoCreditsDialogShowsAndNothingRecords() {
        // Uses all three free translations before the home starts.
        repeat(3) { AppPreferences(app).useTranslation() }
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val record = recordScreen(home, R.id.btnHumanToCat)
        (record.binding() as TranslateRecordBinding).ivRecord.performClick()
        // NoCreditsDialog is tagged with its simple class name under the record screen's child
        // fragments.
        until { record.childFragmentManager.findFragmentByTag(NoCreditsDialog::class.java.simpleName) }
        // The tap did not start recording.
        assertFalse(record.getRecordViewModel().isRecording)
    }

    private fun host(home: MainActivity) = home.supportFragmentManager.findFragmentByTag(MainHostFragment::class.java.name) as MainHostFragment

    /** The record screen, opened from the translator page's button [mode]. */
    private fun recordScreen(home: MainActivity, mode: Int): TranslateRecordFragment {
        // mode is a button id on the translator page, and tapping it opens the record screen.
        until { home.findViewById<View>(mode) }.performClick()
        // Waits until the record fragment has been added and its view binding exists.
        return until { host(home).childFragmentManager.fragments.filterIsInstance<TranslateRecordFragment>().firstOrNull()?.takeIf { it.viewBinding != null } }
    }

    private fun recordAndStop(record: TranslateRecordFragment) {
        val button = (record.binding() as TranslateRecordBinding).ivRecord
        button.performClick()
        // Waits for recording to start before the stop tap.
        until { record.getRecordViewModel().isRecording.takeIf { it } }
        // The button ignores a second tap within half a second of the looper's clock.
        Thread.sleep(600)
        // The sleep gives worker threads real time, and idleFor moves the looper clock 600 ms,
        // past the 500 ms guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The second tap stops recording, which leads to the result screen.
        button.performClick()
    }

    private fun resultScreen(home: MainActivity) =
        until { host(home).childFragmentManager.fragments.filterIsInstance<TranslateResultFragment>().firstOrNull()?.takeIf { it.viewBinding != null } }
}
