/*
 * Reads one launch extra or builds the view binding, chosen by index, and returns it as Any, so
 * callers must cast the result to String, Boolean or the binding.
 */
package app.language

import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import com.elnetra.featurefirst.databinding.FragmentChangeLanguageBinding

class ChangeLanguageInitializer(
    private val activity: ChangeLanguageActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            // A missing extra, or one of the wrong type, throws IllegalArgumentException whose
            // message is the key.
            0 -> activity.intent?.extras?.get("KEY_SHORTCUT_TARGET_SCREEN") as? String
                ?: throw IllegalArgumentException("KEY_SHORTCUT_TARGET_SCREEN")

            1 -> activity.intent?.extras?.get("KEY_BACK_FROM_INTRODUCTION") as? Boolean
                ?: throw IllegalArgumentException("KEY_BACK_FROM_INTRODUCTION")

            2 -> activity.intent?.extras?.get("KEY_IS_OPEN_FROM_SPLASH") as? Boolean
                ?: throw IllegalArgumentException("KEY_IS_OPEN_FROM_SPLASH")

            else -> FragmentChangeLanguageBinding.inflate(activity.layoutInflater)
        }
    }
}
