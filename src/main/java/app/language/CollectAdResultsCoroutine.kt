/*
 * Collects ad load results while the activity is at least CREATED, and restarts collection each
 * time it comes back to that state. Results feed the first anchored placement until
 * isSecondAdPending is set. Loaded results tagged with the second placement are registered and
 * shown directly.
 */
package app.language

import app.dispatch.ViewUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity
import kotlinx.coroutines.flow.SharedFlow
import adstate.BannerUiResource
import adstate.BannerUiResource.BannerLoaded
import adstate.BannerUiResource.NativeLoaded

suspend fun collectAdResults(
    activity: ChangeLanguageActivity,
    flow: SharedFlow<BannerUiResource>,
    hostActivity: ChangeLanguageActivity,
) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect { action ->
            when (action) {
                is BannerLoaded -> {
                    // Both checks are independent, so a loaded second-placement result that
                    // arrives before the flag is set goes through both paths.
                    if (!hostActivity.isSecondAdPending) {
                        hostActivity.applyAdResource(hostActivity.binding.value.layoutBannerNative, action, "change_language_anchored_bottom")
                    }
                    if (action.place.placement == "change_language_2_anchored_bottom") {
                        // The place is registered with its container, then shimmered, then
                        // displayed; native results below follow the same three steps.
                        hostActivity.adsManager.register(action.place, action.container)
                        ViewUtils.showShimmer(hostActivity.binding.value.layoutBannerNative)
                        hostActivity.binding.value.layoutBannerNative.showBanner(action.adResource, action.place)
                    }
                }
                is NativeLoaded -> {
                    if (!hostActivity.isSecondAdPending) {
                        hostActivity.applyAdResource(hostActivity.binding.value.layoutBannerNative, action, "change_language_anchored_bottom")
                    }
                    if (action.place.placement == "change_language_2_anchored_bottom") {
                        hostActivity.adsManager.register(action.place, action.container)
                        ViewUtils.showShimmer(hostActivity.binding.value.layoutBannerNative)
                        hostActivity.binding.value.layoutBannerNative.showNative(action.adResource, action.place)
                    }
                }
                else -> {
                    // Results that are neither a loaded banner nor a loaded native only ever reach
                    // the first placement, and stop once the second is pending.
                    if (!hostActivity.isSecondAdPending) {
                        hostActivity.applyAdResource(hostActivity.binding.value.layoutBannerNative, action, "change_language_anchored_bottom")
                    }
                }
            }
        }
    }
}
