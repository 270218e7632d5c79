/*
 * Turns the templates page's flow values into fragment and adapter updates, and separately maps a
 * numeric kind to a Shimmer binding. Type 1 rebuilds the adapter list from the view model, type 2
 * passes this page's inline ad result to the adapter, and type 3 hands ad action events to
 * bindAction with lambdas that run types 4 and 5. Types 4 and 5 read what onTemplateClick stored
 * in the activity-scoped sharedViewModel, so that click has to come before the event; type 4 marks
 * the template unlocked, saves, then runs type 5, which navigates to the result screen.
 */
package app.template

import adstate.ActionEvent
import adstate.BannerUiResource
import androidx.lifecycle.lifecycleScope
import app.mainflow.OpenMainFlowAction
import app.screen.Screen
import com.elnetra.base.customviews.shimmer.ShimmerBannerAnchored
import com.elnetra.base.customviews.shimmer.ShimmerFull
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaRightTop
import com.elnetra.base.customviews.shimmer.ShimmerFullCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerMedium
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaRightTop
import com.elnetra.base.customviews.shimmer.ShimmerMediumCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaBottom
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaLeft
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaRight
import com.elnetra.base.customviews.shimmer.ShimmerMediumMediaTop
import com.elnetra.base.customviews.shimmer.ShimmerSmall
import com.elnetra.base.customviews.shimmer.ShimmerSmallCtaRight
import com.elnetra.base.customviews.shimmer.ShimmerSmallCtaTop
import com.elnetra.base.customviews.shimmer.ShimmerSmallIconLeft
import com.elnetra.base.customviews.shimmer.ShimmerSmallIconRight
import com.elnetra.featuremain.ui.mainflow.TemplateResultData
import kotlinx.coroutines.launch

/**
 * One callback class serves several events of the templates page. type selects the branch and the
 * class value must have: 0 a AnimalTemplate click, 1 a list refresh, 2 an ad resource, 3 an
 * ActionEvent, 4 an unlock after the ad, 5 an open after the ad. A value of another class fails its
 * cast with ClassCastException.
 */
class TemplateCallbacks(
    val fragment: TemplatesFragment,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            3 -> {
                val event = value as ActionEvent
                // The same event goes to bindAction under both action keys, each with a lambda
                // that runs a new type 4 or type 5 callback on it; bindAction decides which of
                // them runs.
                fragment.bindAction(event, "action_unlock_template") { TemplateCallbacks(fragment, 4)(event) }
                fragment.bindAction(event, "action_open_template") { TemplateCallbacks(fragment, 5)(event) }
            }

            4 -> {
                // Acts only when isDog equals the mode stored with the chosen template; otherwise
                // the event is ignored.
                if (fragment.isDog == fragment.sharedViewModel.selectedTemplateIsDog) {
                    // Without a stored template nothing is unlocked, saved or opened.
                    val templateItem = fragment.sharedViewModel.selectedTemplate ?: return
                    val currentSounds = fragment.templateAdapter.currentList
                    // Every AnimalTemplate in the adapter list with the chosen id is flagged and
                    // redrawn at its own index; an ad row is skipped by the type check.
                    currentSounds.forEachIndexed { index, item ->
                        if (item.id == templateItem.id && item is AnimalTemplate) {
                            // saveUnlockedTemplates reads isUnlock from
                            // templatesViewModel.templates.value, not from the adapter; type 1
                            // fills the adapter with that value's own elements, so the save sees
                            // this flag only while the adapter holds those same objects.
                            item.isUnlock = true
                            fragment.templateAdapter.notifyItemChanged(index)
                        }
                    }
                    // The save is tied to the fragment's lifecycleScope and is cancelled with it;
                    // launch returns at once, so the open below does not wait for it.
                    fragment.lifecycleScope.launch { fragment.saveUnlockedTemplates() }
                    // Then the template opens, as after the ad of "action_open_template".
                    TemplateCallbacks(fragment, 5)(value)
                }
            }

            5 -> {
                // As in type 4, a page whose isDog differs from the one stored at click time
                // ignores the event; the passed value is not read.
                if (fragment.isDog == fragment.sharedViewModel.selectedTemplateIsDog) {
                    val templateItem = fragment.sharedViewModel.selectedTemplate ?: return
                    // The first argument repeats type 1's dog test on the id: id 20 gives true, id
                    // 21 gives false.
                    fragment.sharedViewModel.navigate(
                        OpenMainFlowAction(
                            screenType = Screen.TEMPLATE_RESULT,
                            templateResultData = TemplateResultData(
                                templateItem.id <= 20,
                                templateItem.resIcon,
                                templateItem.resLabel,
                                templateItem.repeat,
                                templateItem.fileName,
                            )
                        )
                    )
                }
            }

            2 -> {
                // Only this page's inline placement reaches the adapter: loaded banners and
                // natives match on place.placement, an unavailable ad on its name, each against
                // inlineConfigKey, and other subtypes are dropped. gridSpaceCount is the same
                // index type 1 uses for the ad row.
                val result = value as BannerUiResource
                when (result) {
                    is BannerUiResource.BannerLoaded -> {
                        if (result.place.placement == fragment.inlineConfigKey) {
                            fragment.templateAdapter.onAdLoaded(fragment.gridSpaceCount, result)
                        }
                    }

                    is BannerUiResource.NativeLoaded -> {
                        if (result.place.placement == fragment.inlineConfigKey) {
                            fragment.templateAdapter.onAdLoaded(fragment.gridSpaceCount, result)
                        }
                    }

                    is BannerUiResource.AdUnavailable -> {
                        if (result.name == fragment.inlineConfigKey) {
                            fragment.templateAdapter.onAdLoaded(fragment.gridSpaceCount, result)
                        }
                    }

                    else -> {}
                }
            }

            0 -> {
                // The click itself, with its unlock dialog for a locked template, is the fragment's.
                val templateItem = value as AnimalTemplate
                fragment.onTemplateClick(templateItem)
            }

            1 -> {
                // Templates with ids up to 20 are the dog templates
                val templates =
                    fragment.templatesViewModel.templates.value.filter { (it.id <= 20) == fragment.isDog }
                // An empty result submits nothing, so the adapter keeps the list it already shows.
                if (templates.isNotEmpty()) {
                    mutableListOf<ListItem>().apply {
                        addAll(templates)
                        // No ad row is added while adResource is null; once it is set, inserting
                        // at gridSpaceCount, which is 2, needs at least two templates, as
                        // MutableList.add throws IndexOutOfBoundsException for an index past the
                        // end.
                        if (fragment.isDog) {
                            // The inline ad goes at index gridSpaceCount, after the first templates.
                            // Only the dog list gets this ad.
                            fragment.templateAdapter.adResource
                                ?.let { adResource ->
                                    add(fragment.gridSpaceCount, AdsTemplate(adsUiResource = adResource))
                                }
                        }
                    }.run {
                        fragment.templateAdapter.submitList(this)
                    }
                }
            }
        }
    }
}

/**
 * Kinds 4 to 21 cast fragment to the matching Shimmer class and return that class's createBinding
 * result; any other kind returns fragment unchanged. A fragment of the wrong class for its kind
 * throws ClassCastException.
 */
class TemplateBindingCallbacks(private val fragment: Any, private val kind: Int) : () -> Any?  {
    override fun invoke(): Any? {
        when (kind) {
            4 -> return ShimmerBannerAnchored.createBinding(fragment as ShimmerBannerAnchored)
            5 -> return ShimmerFull.createBinding(fragment as ShimmerFull)
            6 -> return ShimmerFullCtaRight.createBinding(fragment as ShimmerFullCtaRight)
            7 -> return ShimmerFullCtaRightTop.createBinding(fragment as ShimmerFullCtaRightTop)
            8 -> return ShimmerFullCtaTop.createBinding(fragment as ShimmerFullCtaTop)
            9 -> return ShimmerMedium.createBinding(fragment as ShimmerMedium)
            10 -> return ShimmerMediumCtaRight.createBinding(fragment as ShimmerMediumCtaRight)
            11 -> return ShimmerMediumCtaRightTop.createBinding(fragment as ShimmerMediumCtaRightTop)
            12 -> return ShimmerMediumCtaTop.createBinding(fragment as ShimmerMediumCtaTop)
            13 -> return ShimmerMediumMediaBottom.createBinding(fragment as ShimmerMediumMediaBottom)
            14 -> return ShimmerMediumMediaLeft.createBinding(fragment as ShimmerMediumMediaLeft)
            15 -> return ShimmerMediumMediaRight.createBinding(fragment as ShimmerMediumMediaRight)
            16 -> return ShimmerMediumMediaTop.createBinding(fragment as ShimmerMediumMediaTop)
            17 -> return ShimmerSmall.createBinding(fragment as ShimmerSmall)
            18 -> return ShimmerSmallCtaRight.createBinding(fragment as ShimmerSmallCtaRight)
            19 -> return ShimmerSmallCtaTop.createBinding(fragment as ShimmerSmallCtaTop)
            20 -> return ShimmerSmallIconLeft.createBinding(fragment as ShimmerSmallIconLeft)
            21 -> return ShimmerSmallIconRight.createBinding(fragment as ShimmerSmallIconRight)
            else -> return fragment
        }
    }
}
