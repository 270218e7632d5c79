package introduction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elnetra.featurefirst.introduction.IntroductionActivity

/**
 * Starts [IntroductionActivity] in a fresh task, passing the target screen
 * and marking the launch as coming from a language change.
 */
object IntroductionLauncher {
    fun startFromShortcut(
        activity: Activity,
        targetScreenFromShortCut: String
    ) {
        val intent = Intent(activity, IntroductionActivity::class.java).apply {
            // CLEAR_TASK removes the task's existing activities and only takes effect together
            // with NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtras(Bundle().apply {
                // IntroductionLazyProvider reads these same keys and throws if either is absent or
                // of another type.
                putString("KEY_SHORTCUT_TARGET_SCREEN", targetScreenFromShortCut)
                putBoolean("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE", true)
            })
        }
        activity.startActivity(intent)
    }
}
