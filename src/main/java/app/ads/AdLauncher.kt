package app.ads

import android.app.Activity
import main.MainLauncher

/** Opens home, with the screen that [entryPoint] names (a shortcut's), once the ad is done with. */
object AdLauncher {
    fun show(activity: Activity, entryPoint: String) {
        // A fresh task: the screen that asks (the splash, the uninstall screens) is left behind.
        MainLauncher.start(activity, entryPoint)
    }
}
