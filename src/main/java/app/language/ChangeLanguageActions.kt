/*
 * Runs one click action on the language screen, chosen by the index fixed at construction. Indexes
 * 1 to 3 log save analytics and then save. The fallback marks the second ad as pending, schedules
 * the backup button shimmer when native ads are enabled, enables the buttons and, unless premium,
 * shows the second anchored ad.
 */
package app.language

import app.analytics.Analytics
import app.dispatch.ViewUtils
import androidx.lifecycle.lifecycleScope
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs one fixed action on the activity, picked by index: 0 closes the screen, 1 to 3 save the
 * chosen language (past the "action_save_language" interstitial), and any other index arms the
 * second ad placement.
 */
class ChangeLanguageActions(
    private val activity: ChangeLanguageActivity,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> activity.finish()

            1 -> {
                // Analytics are skipped once the activity class reports a destroyed instance, but
                // saveLanguage below still runs in either case.
                if (!ChangeLanguageActivity.hasBeenDestroyed) {
                    Analytics.logEvent(
                        activity.analytics,
                        "first_open_2_language_save_clicked"
                    )
                    Analytics.logEvent(
                        activity.analytics,
                        "first_open_2_language_save_primary_clicked"
                    )
                }
                activity.saveLanguage()
            }

            // Same as index 1, except the second event records the secondary save button.
            2 -> {
                if (!ChangeLanguageActivity.hasBeenDestroyed) {
                    Analytics.logEvent(
                        activity.analytics,
                        "first_open_2_language_save_clicked"
                    )
                    Analytics.logEvent(
                        activity.analytics,
                        "first_open_2_language_save_secondary_clicked"
                    )
                }
                activity.saveLanguage()
            }

            // Index 3 logs exactly what index 1 logs, so the two cannot be told apart in
            // analytics.
            3 -> {
                if (!ChangeLanguageActivity.hasBeenDestroyed) {
                    Analytics.logEvent(
                        activity.analytics,
                        "first_open_2_language_save_clicked"
                    )
                    Analytics.logEvent(
                        activity.analytics,
                        "first_open_2_language_save_primary_clicked"
                    )
                }
                activity.saveLanguage()
            }

            else -> {
                // Set first, so collectAdResults stops placing results for the first placement.
                activity.isSecondAdPending = true
                val nativeConfig = activity.appSettings.nativeAdConfig()
                if (nativeConfig.enabled) {
                    activity.lifecycleScope.launch {
                        // delaySeconds is in whole seconds, so 2 gives a 2000 ms wait before the
                        // shimmer; the launch is tied to the activity's lifecycleScope and is
                        // cancelled with it.
                        delay(nativeConfig.delaySeconds * 1000L)
                        ViewUtils.showShimmer(activity.binding.value.btSaveBackup)
                    }
                }
                activity.setButtonsEnabled(true)

                // wasLanguageApplied is set before showing, so this ad is requested at most once
                // while the flag stays true; a premium config skips it entirely.
                if (!activity.appSettings.nativeAdConfig().premium && !activity.wasLanguageApplied) {
                    activity.wasLanguageApplied = true
                    activity.adsManager.show(
                        activity,
                        "change_language_2_anchored_bottom"
                    )
                }
            }
        }
    }
}
