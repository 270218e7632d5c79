package app.shortcut

import android.content.Context
import android.content.Intent
import com.elnetra.featurefirst.splash.SplashActivity

/** Where the shortcuts lead: the splash, which routes on. */
object ShortcutIntents {
    val targetActivity = SplashActivity::class.java

    fun create(context: Context): Intent = Intent(Intent.ACTION_VIEW, null, context, targetActivity)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
