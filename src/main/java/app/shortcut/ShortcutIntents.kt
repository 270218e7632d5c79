package app.shortcut

import android.content.Context
import android.content.Intent
import app.screen.Screen
import com.elnetra.featurefirst.splash.SplashActivity

/** Where the shortcuts lead: the splash, which routes on. */
object ShortcutIntents {
    val targetActivity = SplashActivity::class.java

    /** The Translate shortcut: the splash, then the translator. */
    fun create(context: Context): Intent = Intent(Intent.ACTION_VIEW, null, context, targetActivity)
        .putExtra("KEY_SHORTCUT_TARGET_SCREEN", Screen.TRANSLATOR.name)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
