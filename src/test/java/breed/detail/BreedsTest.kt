/*
 * Checks the home's breeds list and a breed's detail against a JSON document store written to a
 * temporary file. The store helper sets "firestore.file", and one test also sets
 * "remoteconfig.file". The After method clears both properties, so that no file carries over to
 * the next test. Breeds are reached through the home's menu button. The detail opens inside
 * MainHostFragment's child fragment manager, so going back pops that back stack, not the activity.
 */
package breed.detail

import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.shortcut.AppSettings
import com.elnetra.android.App
import com.elnetra.featuremain.R
import com.elnetra.featuremain.ui.MainActivity
import mainhost.MainHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.Manifest
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.until
import java.io.File

/** The home's breeds page, from the document store, and a breed's detail. */
@RunWith(RobolectricTestRunner::class)
class BreedsTest {
    /** The home opens without the permission screen over it. */
    @Before
    fun microphoneGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * The same application object that the Before method grants the permission on.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun noFiles() {
        // Both properties are set per test and are process-wide, so leaving them would feed these
        // files to later tests.
        System.clearProperty("firestore.file")
        System.clearProperty("remoteconfig.file")
    }

    @Test
    fun aBreedFromTheMenuOpensItsDetailAndBackReturnsToTheBreeds() {
        // The store property must be set before the activity is built.
        store()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = breeds(home)
        assertEquals(listOf("Labrador", "Poodle"), names(list))

        list.getChildAt(0).performClick()
        // MainHostFragment is looked up by its class name as tag; the detail counts only once its
        // view binding exists.
        val detail = until { (home.supportFragmentManager.findFragmentByTag(MainHostFragment::class.java.name) as MainHostFragment).childFragmentManager.fragments.filterIsInstance<BreedDetailFragment>().firstOrNull()?.takeIf { it.viewBinding != null } }
        assertEquals("Labrador", detail.binding.toolbarLayout.tvTitle.text.toString())
        // The description arrives after the title, so the test waits for the text rather than
        // asserting it at once.
        until { detail.binding.tvDescription.text.toString().takeIf { it == "A friendly dog." } }

        home.onBackPressedDispatcher.onBackPressed()
        // Back pops the host's child back stack to zero while the home stays open.
        until { (home.supportFragmentManager.findFragmentByTag(MainHostFragment::class.java.name) as MainHostFragment).childFragmentManager.backStackEntryCount.takeIf { it == 0 } }
        assertFalse(home.isFinishing)
        assertEquals(listOf("Labrador", "Poodle"), names(breeds(home)))
    }

    @Test
    fun theBreedsAreThoseOfTheAppsLanguageWhenTheStoreHasIt() {
        store()
        // The remote value is itself a JSON string, escaped inside the outer object, and lists
        // "en" and "fr".
        File.createTempFile("remote", ".json").apply { writeText("""{"remote_settings": "{\"languages\": [\"en\", \"fr\"]}"}""") }
            .also { System.setProperty("remoteconfig.file", it.path) }
        ((app as App).component.appSettings.get() as AppSettings).remoteConfig.instance.fetchAndActivate()
        // With the fr qualifier, only the document under "Breeds/fr/fr/" is expected, giving
        // Bulldog.
        RuntimeEnvironment.setQualifiers("fr")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf("Bulldog"), names(breeds(home)))
    }

    /** Two breeds in English and one in French. */
    private fun store() = File.createTempFile("firestore", ".json").apply {
        // Keys follow "Breeds/<lang>/<lang>/<id>"; only labrador carries a lifespan.
        writeText("""{
            "Breeds/en/en/labrador": {"breed_id": "labrador", "desc": "A friendly dog.", "lifespan": "12 years"},
            "Breeds/en/en/poodle": {"breed_id": "poodle", "desc": "A clever dog."},
            "Breeds/fr/fr/bulldog": {"breed_id": "bulldog", "desc": "Un chien calme."}
        }""")
    }.also { System.setProperty("firestore.file", it.path) }

    /** The breeds page's list, reached through the home's menu. */
    private fun breeds(home: MainActivity): RecyclerView {
        until { home.findViewById<android.view.View>(R.id.ibnvBreeds) }.performClick()
        // Waits until the list is shown and has at least one bound row.
        return until { home.findViewById<RecyclerView>(R.id.rv_breeds)?.takeIf { it.isShown && it.childCount > 0 } }
    }

    /**
     * Unlike the templates test, map rather than mapNotNull is used, so a row without tv_name
     * throws.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
}
