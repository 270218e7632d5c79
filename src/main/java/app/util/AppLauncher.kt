package app.util

import android.app.Activity
import android.content.Intent
import navigation.LaunchScreen

/** Opens the app afresh from its entry screen, with [targetScreen] as the shortcut's target. */
object AppLauncher {
    fun launch(activity: Activity, targetScreen: String) {
        activity.startActivity(
            LaunchScreen.intent(activity)
                .putExtra("KEY_SHORTCUT_TARGET_SCREEN", targetScreen)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
