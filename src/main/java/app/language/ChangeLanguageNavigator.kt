/*
 * Starts the language screen with the three extras that ChangeLanguageInitializer reads back, so
 * all of them are present when the screen is opened this way.
 */
package app.language

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity

object ChangeLanguageNavigator {
    fun launch(
        activity: Activity,
        targetScreenFromShortCut: String,
        isOpenFromSplash: Boolean,
        isBackFromIntroduction: Boolean
    ) {
        val intent = Intent(activity, ChangeLanguageActivity::class.java)

        // When coming from splash or back from introduction, the new screen replaces the whole
        // task, so back does not return to those screens.
        if (isOpenFromSplash || isBackFromIntroduction) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        val bundle = Bundle()
        bundle.putString("KEY_SHORTCUT_TARGET_SCREEN", targetScreenFromShortCut)
        bundle.putBoolean("KEY_IS_OPEN_FROM_SPLASH", isOpenFromSplash)
        bundle.putBoolean(
            "KEY_BACK_FROM_INTRODUCTION",
            isBackFromIntroduction
        )
        intent.putExtras(bundle)

        activity.startActivity(intent)
    }
}
