/*
 * Checks how AppSettings takes its remote values from a JSON file named by the "remoteconfig.file"
 * system property. A successful fetch replaces only the fields the file gives, and a path that
 * cannot be read fails the fetch and leaves every default in place.
 */
package ads

import app.shortcut.AppSettings
import adconfig.AdPreloadMode
import adconfig.SplashConfig
import com.elnetra.android.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {
    /**
     * The settings come from the app's component, which the tests share, so state changed in one
     * test can carry into the next.
     */
    private val settings = (RuntimeEnvironment.getApplication() as App).component.appSettings.get() as AppSettings

    @After
    fun noFile() {
        System.clearProperty("remoteconfig.file")
        // Fetches again with the property cleared, so the values this test activated do not carry
        // into the next test.
        settings.remoteConfig.instance.fetchAndActivate()
    }

    @Test
    fun fetchedValuesReplaceTheDefaults() {
        assertEquals(SplashConfig(), settings.getSplashConfig())
        val file = File.createTempFile("remote", ".json")
        file.writeText("""{"config_splash": "{\"splashTime\": 9, \"defaultAdType\": \"SPLASH_DELAY\"}", "remote_settings": "{\"enableAds\": false}"}""")
        System.setProperty("remoteconfig.file", file.path)

        // The task's result is true when the fetched values were activated.
        assertTrue(settings.remoteConfig.instance.fetchAndActivate().result)
        // Called by hand with true, just as a completed fetch would call it.
        settings.onFetchCompleted(true)

        assertEquals(9L, settings.getSplashConfig().splashTime)
        assertEquals(AdPreloadMode.SPLASH_DELAY, settings.getSplashConfig().defaultAdType)
        // tickInterval is absent from the JSON, so it keeps SplashConfig's default.
        assertEquals(SplashConfig().tickInterval, settings.getSplashConfig().tickInterval)
        assertFalse(settings.adConfig().enabled)
        // After this one completed fetch, the launch count reads 1.
        assertEquals(1, settings.currentState().launchCount)
    }

    @Test
    fun anUnreadableFileFailsTheFetchAndKeepsTheDefaults() {
        System.setProperty("remoteconfig.file", "/nonexistent/remote.json")
        assertFalse(settings.remoteConfig.instance.fetchAndActivate().isSuccessful)
        assertEquals(SplashConfig(), settings.getSplashConfig())
        assertTrue(settings.adConfig().enabled)
    }
}
