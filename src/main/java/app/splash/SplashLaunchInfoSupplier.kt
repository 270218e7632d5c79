/*
 * Supplies one launch value chosen by branch: open-event names that depend on first open, the
 * shortcut target screen and daily-notification flag from intent extras, or, for branches above 3,
 * the ad config.
 */
package app.splash

import com.elnetra.featurefirst.splash.SplashActivity

class SplashLaunchInfoSupplier(
    private val activity: SplashActivity,
    private val branch: Int,
) : () -> Any {
    override fun invoke(): Any = when (branch) {
        0 -> {
            if (activity.appPreferences.get().isFirstOpen) "open_app_first_open" else "open_app"
        }

        1 -> {
            if (activity.appPreferences.get().isFirstOpen) "action_app_open_first_open" else "action_app_open"
        }

        2 -> {
            // Missing extras give an empty string.
            activity.intent.extras?.getString("KEY_SHORTCUT_TARGET_SCREEN", "") ?: ""
        }

        3 -> {
            activity.intent?.extras?.getBoolean("EXTRA_SCHEDULE_DAILY_NOTIFICATION", false) ?: false
        }

        else -> {
            activity.remoteConfigRepository.get().adConfig()
        }
    }
}
