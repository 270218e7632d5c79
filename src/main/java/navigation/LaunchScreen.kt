package navigation

import android.content.Context
import android.content.Intent
import com.elnetra.featurefirst.splash.SplashActivity

/** The app's entry screen, the splash. */
object LaunchScreen {
    fun intent(context: Context): Intent = Intent(context, SplashActivity::class.java)
}
