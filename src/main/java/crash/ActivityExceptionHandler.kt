package crash

import android.app.Activity
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The app's crash handler: records the crash, then hands it to the handler that was in place.
 * Kind 1 is the one the screens install. The handler stays for the process, so it keeps no
 * reference to the screen that installed it.
 */
class ActivityExceptionHandler(activity: Activity, private val kind: Int) : Thread.UncaughtExceptionHandler {
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        previous?.uncaughtException(thread, throwable)
    }
}
