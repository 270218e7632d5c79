package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, giving worker threads (layouts inflate there, loads complete there) real
 * time, until [value] has one; fails naming [what] after about 10 s of real time (a loaded machine
 * inflates slowly) and 60 s of the looper's time.
 */
fun <T> until(what: Any = "", value: () -> T?): T {
    repeat(300) {
        value()?.let { return it }
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }
    throw AssertionError("${if (what is String) what else what.javaClass.simpleName}: not reached")
}
