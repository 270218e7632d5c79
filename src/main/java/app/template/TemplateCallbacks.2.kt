package app.template

import ads.admob.ActionControllerImpl
import adhelper.findLoadedAd
import adresource.ActionEvent
import adresource.BannerPlaceResource
import adresource.BannerUiResource
import adresource.InterstitialUiResource
import adresource.NativePlaceResource
import adresource.RewardedUiResource
import adresource.StringUiResource
import androidx.lifecycle.lifecycleScope
import app.mainflow.OpenMainFlowAction
import app.screen.Screen
import com.elnetra.featuremain.ui.mainflow.TemplateResultData
import dialog.RewardDialog
import kotlinx.coroutines.launch
import util.isPremium

/**
 * One callback class serves several events. type selects the branch and the class value must have:
 * 0 a TemplateItem click, 1 a list refresh, 2 an ad resource, 3 an ActionEvent, 4 an unlock after
 * reward, 5 an open after reward. A value of another class fails its cast with ClassCastException.
 */
class TemplateCallbacks(
    val fragment: SoundsFragment,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            3 -> {
                val k = value as ActionEvent
                // The same event goes to two handlers keyed by action name, and each gets a fresh
                // callback of type 4 or 5.
                fragment.handleActionEvent(k, "action_unlock_template", TemplateCallbacks(fragment, 4))
                fragment.handleActionEvent(k, "action_open_template", TemplateCallbacks(fragment, 5))
            }

            4 -> {
                // Acts only when isDog3 equals the mode stored with the reward; otherwise the
                // event is ignored.
                if (fragment.isDog3 == fragment.sharedViewModel.isRewardedDog) {
                    val templateItem = fragment.sharedViewModel.rewardedTemplate
                    val currentSounds = fragment.soundAdapter3.currentList
                    // Matches by id instead of position because an AdItem can sit in the list and
                    // shift later indices.
                    currentSounds.forEachIndexed { index, item ->
                        if (item.id == templateItem.id && item is TemplateItem) {
                            item.isUnlock = true
                            fragment.soundAdapter3.notifyItemChanged(index)
                        }
                    }
                    // The save runs in the fragment's lifecycleScope without holding up the
                    // navigation below. It is cancelled if that lifecycle ends first.
                    fragment.lifecycleScope.launch { fragment.saveUnlockedTemplates() }
                    fragment.sharedViewModel.navigate(
                        OpenMainFlowAction(
                            screen = Screen.TEMPLATE_RESULT,
                            templateResultData = TemplateResultData(
                                templateItem.id <= 20,
                                templateItem.icon,
                                templateItem.label,
                                templateItem.repeat,
                                templateItem.fileName,
                            )
                        )
                    )
                }
            }

            5 -> {
                if (fragment.isDog3 == fragment.sharedViewModel.isRewardedDog) {
                    val templateItem = fragment.sharedViewModel.rewardedTemplate
                    fragment.sharedViewModel.navigate(
                        OpenMainFlowAction(
                            screen = Screen.TEMPLATE_RESULT,
                            templateResultData = TemplateResultData(
                                templateItem.id <= 20,
                                templateItem.icon,
                                templateItem.label,
                                templateItem.repeat,
                                templateItem.fileName,
                            )
                        )
                    )
                }
            }

            2 -> {
                val result = value as BannerUiResource
                when (result) {
                    is InterstitialUiResource -> {
                        // Only ads for this fragment's inline placement are inserted. Results for
                        // any other placement are ignored in every branch.
                        if (result.ad.placement == fragment.inlineItemName) {
                            fragment.soundAdapter3.onAdLoaded(fragment.columnCount, result)
                        }
                    }

                    is RewardedUiResource -> {
                        if (result.ad.placement == fragment.inlineItemName) {
                            fragment.soundAdapter3.onAdLoaded(fragment.columnCount, result)
                        }
                    }

                    is StringUiResource -> {
                        if (result.placement == fragment.inlineItemName) {
                            fragment.soundAdapter3.onAdLoaded(fragment.columnCount, result)
                        }
                    }

                    is BannerPlaceResource -> {
                        // Banner and native ads are bound to the ads manager before the adapter
                        // gets them. The cast throws if adsManager is another implementation.
                        if (result.ad.placement == fragment.inlineItemName) {
                            (fragment.adsManager as ActionControllerImpl).bindLoadedAd(result.ad, result.loadedAd)
                            fragment.soundAdapter3.onAdLoaded(fragment.columnCount, result)
                        }
                    }

                    is NativePlaceResource -> {
                        if (result.ad.placement == fragment.inlineItemName) {
                            (fragment.adsManager as ActionControllerImpl).bindLoadedAd(result.ad, result.loadedAd)
                            fragment.soundAdapter3.onAdLoaded(fragment.columnCount, result)
                        }
                    }
                }
            }

            0 -> {
                val templateItem = value as TemplateItem
                val activity = fragment.requireActivity()
                if (!activity.isPremium()) {
                    // Stored before the dialog opens so that types 4 and 5 can read the chosen
                    // template once the reward flow finishes.
                    fragment.sharedViewModel.rewardedTemplate = templateItem
                    val dialog = RewardDialog()
                    dialog.onConfirm = ActionCallback(fragment, 0)
                    dialog.show(
                        fragment.childFragmentManager,
                        RewardDialog::class.java.simpleName
                    )
                } else {
                    fragment.onTemplateClick(templateItem)
                }
            }

            1 -> {
                // Templates with ids up to 20 are the dog templates
                val templates =
                    fragment.templateViewModel.templateList.value.filter { (it.id <= 20) == fragment.isDog3 }
                // When the filtered list is empty nothing is submitted, so the adapter keeps what
                // it showed before.
                if (templates.isNotEmpty()) {
                    mutableListOf<ListItem>().apply {
                        addAll(templates)
                        if (fragment.isDog3) {
                            // The inline ad goes at index columnCount, the start of the second
                            // grid row; with columnCount 3 it follows the first three templates.
                            // add throws if columnCount exceeds the template count. Only the dog
                            // list gets this ad.
                            fragment.adsManager.findLoadedAd(fragment.inlineItemName)
                                ?.let { adResource ->
                                    add(fragment.columnCount, AdItem(adResource))
                                }
                        }
                    }.run {
                        fragment.soundAdapter3.submitList(this)
                    }
                }
            }
        }
    }
}
