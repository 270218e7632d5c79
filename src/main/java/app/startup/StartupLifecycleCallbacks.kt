/*
 * Arms a first-draw action for each created activity and logs the uptime elapsed since startTime
 * when it fires, provided no pause came first. An existing decor view gets the action at once.
 * Otherwise a DrawListener joins the window's WindowCallbackWrapper, which is installed only if
 * the window does not already have one.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import com.elnetra.base.BaseApp
import perf.StartupTracker
import window.DrawListener
import window.FirstDrawAction
import window.WindowCallbackWrapper

/**
 * Logs the time from [startTime] to the first draw of the first activity,
 * unless an activity was paused before that draw.
 */
class StartupLifecycleCallbacks(
    val app: BaseApp,
    val startTime: Long,
    val tracker: StartupTracker
) : Application.ActivityLifecycleCallbacks {
    /**
     * This flag is never reset, so after any pause no later draw logs and the callbacks stay
     * registered.
     */
    var paused = false

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        val action = FirstDrawAction({
            if (!paused) {
                app.unregisterActivityLifecycleCallbacks(this@StartupLifecycleCallbacks)
                // startTime must come from uptimeMillis too; for example, a startTime of 1000 and
                // a current uptime of 1850 log 850ms.
                val elapsed = SystemClock.uptimeMillis() - startTime
                Log.d("PerfSuite", "Startup time = $elapsed" + "ms")
            }
        }, 0)
        val window = activity.window
        val decor = window.peekDecorView()
        if (decor == null) {
            // No decor view yet: wait for it through the window callback
            val listener = DrawListener(1, action, window)
            val existing = window.callback
            // Reusing a wrapper that is already present keeps one wrapper per window, with all
            // listeners in its list.
            val wrapper = if (existing is WindowCallbackWrapper) {
                existing
            } else {
                val newWrapper = WindowCallbackWrapper(existing)
                window.callback = newWrapper
                newWrapper
            }
            wrapper.listeners.add(listener)
        } else {
            action.invoke(decor)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        paused = true
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
