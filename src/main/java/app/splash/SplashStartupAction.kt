/*
 * Runs one splash startup step picked by branch: 0 starts the network check in the lifecycle
 * scope, 1 fetches remote config, and any other branch leaves the splash. Leaving cancels the
 * progress timer, opens the uninstall, next or language screen, clears the app-open manager's
 * inSplash flag and finishes the activity.
 */
package app.splash

import com.elnetra.base.BaseApp
import com.elnetra.base.FirstOpenStep
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.ads.AdLauncher
import app.screen.Screen
import app.analytics.Analytics
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import com.elnetra.featurefirst.splash.SplashActivity
import com.elnetra.featurefirst.uninstall.UninstallActivity
import kotlinx.coroutines.launch

class SplashStartupAction(
    private val activity: SplashActivity,
    private val branch: Int,
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> {
                activity.lifecycleScope.launch { activity.splashNetworkCheck() }
            }

            1 -> {
                activity.fetchRemoteConfig()
            }

            else -> {
                activity.progressTimer?.cancel()
                // First open here means a blank install referrer, not the stored preference.
                val isFirstOpen: Boolean = Analytics.getInstallReferrer(activity).isBlank()
                when {
                    // The Uninstall shortcut opens the uninstall screen. Clearing the task removes
                    // earlier screens.
                    activity.action.value == Screen.UNINSTALL.name -> {
                        val intent = Intent(activity, UninstallActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        activity.startActivity(intent)
                    }

                    // Repeat opens skip the language screen when ads are disabled or a language is
                    // saved; a non-blank referrer with ads on and no saved language still goes to
                    // the language screen, without first-open logging.
                    !isFirstOpen && (!activity.remoteConfigRepository.get()
                        .adConfig().enabled || activity.appPreferences.get().isLanguageSaved)
                    -> AdLauncher.show(activity, activity.action.value)

                    else -> {
                        if (isFirstOpen) {
                            // Records LANGUAGE as the first-open step before the language screen
                            // opens.
                            BaseApp.firstOpenStep = FirstOpenStep.LANGUAGE
                            Analytics.markPassed(activity.analyticsManager.get(), "pass_splash_first")
                            Analytics.logEvent(
                                activity.analyticsManager.get(),
                                "first_open_1_splash_next_to_language"
                            )
                        }
                        ChangeLanguageActivity.launch(activity, activity.action.value, true, false)
                    }
                }
                // Both run for every destination, after the new screen is started.
                activity.appOpenAdManager.get().inSplash = false
                activity.finish()
            }
        }
    }
}
