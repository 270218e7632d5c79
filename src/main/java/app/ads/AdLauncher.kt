package app.ads

import android.app.Activity
import android.content.Intent
import com.elnetra.featuremain.ui.MainActivity

/** Opens home once the ad of [placement] is done with. */
object AdLauncher {
    fun show(activity: Activity, placement: String) {
        // A fresh task: the screen that asks (the splash, the uninstall screens) is left behind.
        activity.startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
