package app.ads

import android.app.Activity
import android.content.Intent
import com.elnetra.featuremain.ui.MainActivity

/** Opens home once the ad of [placement] is done with. */
object AdLauncher {
    fun show(activity: Activity, placement: String) {
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }
}
