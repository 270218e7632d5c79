/*
 * Waits the native ad config's delaySeconds, converted to milliseconds, then starts the shimmer on
 * the backup save button.
 */
package app.language

import app.dispatch.ViewUtils
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import config2.NativeAdConfig
import kotlinx.coroutines.delay

suspend fun shimmerBackupButtonAfterDelay(
    remoteConfig: NativeAdConfig,
    activity: ChangeLanguageActivity,
) {
    delay(remoteConfig.delaySeconds * 1000L)
    ViewUtils.showShimmer(activity.binding.value.btSaveBackup)
}
