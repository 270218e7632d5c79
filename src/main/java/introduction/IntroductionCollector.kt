/*
 * Applies each event-flow emission to the introduction screen, either as the bottom banner's ad
 * resource or as an action event. The kind fixed at construction picks the cast, so an input of
 * the other type throws ClassCastException.
 */
package introduction

import extensions.hide
import callbacks.IntroFinishCallback
import flows.ActionHandler
import com.elnetra.featurefirst.introduction.IntroductionActivity
import adstate.ActionEvent
import adstate.BannerUiResource

/**
 * Kind 0 treats each input as a banner resource; any other value treats it as an action
 * event for action_pass_intro.
 */
class IntroductionCollector(private val activity: IntroductionActivity, private val kind: Int) : ActionHandler {
    override suspend fun handle(input: Any?) {
        when (kind) {
            0 -> with(activity) {
                                applyAdResource(binding.layoutBannerNative, input as BannerUiResource, "introduction_anchored_bottom")
                                // With the config's banner flag on, the banner is hidden again on
                                // items 0 and 1 right after its resource is applied.
                                if (appSettings.config().isBannerEnabled && binding.viewPager.currentItem < 2) binding.layoutBannerNative.hide()
                            }
            else -> with(activity) {
                                handleUiEvent(input as ActionEvent, "action_pass_intro", IntroFinishCallback(activity, 10))
                            }
        }
    }
}
