/*
 * Starts the splash from the launcher intent, then the language screen with extras as if it were
 * opened without the splash, and runs the main looper after each. It then checks that the
 * "PerfSuite" log tag holds exactly one message, and that this message carries a positive
 * millisecond count. The run helper alternates real sleeps with simulated looper time, so that
 * work on other threads can finish between looper passes.
 */
package app.startup

import android.app.Application
import android.content.Intent
import android.os.Looper
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import com.elnetra.featurefirst.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The start-up time: logged once, for the first screen's first frame. */
@RunWith(RobolectricTestRunner::class)
class StartupTimeTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun theSplashReportsOneStartupTimeAndTheNextScreenNone() {
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        // Ten steps give about 200 ms of real time and 2 s of looper time.
        run(10)
        Robolectric.buildActivity(ChangeLanguageActivity::class.java, Intent()
            .putExtra("KEY_SHORTCUT_TARGET_SCREEN", "")
            .putExtra("KEY_IS_OPEN_FROM_SPLASH", false)
            .putExtra("KEY_BACK_FROM_INTRODUCTION", false)).setup()
        run(10)
        // The second screen must add nothing under this tag, so a count of one covers both
        // screens.
        val reports = ShadowLog.getLogsForTag("PerfSuite").map { it.msg }
        assertEquals(1, reports.size)
        // The whole message must match, e.g. "Startup time = 842ms" gives 842; any other text
        // makes matchEntire return null and the !! throw.
        val millis = Regex("Startup time = (-?\\d+)ms").matchEntire(reports.single())!!.groupValues[1].toLong()
        assertTrue(millis > 0)
    }

    /**
     * Each step sleeps 20 ms of wall time first, so threads outside the looper get real time
     * before the simulated clock advances by 200 ms.
     */
    private fun run(steps: Int) = repeat(steps) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
}
