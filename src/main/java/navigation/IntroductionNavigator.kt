package navigation

import android.app.Activity
import main.MainLauncher

/** Where the introduction hands over: home, with the shortcut's target screen. */
object IntroductionNavigator {
    fun launch(activity: Activity, targetRoute: String) {
        MainLauncher.start(activity, targetRoute)
        activity.finish()
    }
}
