/*
 * Handles observed values and callbacks for the template result screen, with behaviour chosen by
 * branch. Branch 0 fills two native banners from a BannerUiResource, and branch 1 leaves the
 * screen. Branch 2 reacts to the audio load state, and branch 3 offers a retry dialog after a
 * download failure. Any other branch shows an interstitial ad before leaving. Each branch casts
 * its argument to the type it expects, so a value of the wrong type throws ClassCastException.
 */
package translate.result

import androidx.lifecycle.lifecycleScope
import app.dispatch.ViewUtils
import app.main.ErrorResult
import app.main.LoadResult
import app.main.LoadingResult
import app.main.SuccessResult
import adstate.ActionEvent
import adstate.BannerUiResource
import app.dialog.ConfirmDialog
import kotlinx.coroutines.launch
import app.mainflow.BackToHomeAction
import mainflow.RateAppAction

class TemplateResultActions(
    private val fragment: TemplateResultFragment,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // The same resource fills both the inline and the bottom banner slots, each under
                // its own placement key.
                val uiResource = value as BannerUiResource
                fragment.showBannerNative(
                    fragment.binding.layoutBannerNativeInline,
                    uiResource,
                    "translate_result_inline"
                )
                fragment.showBannerNative(
                    fragment.binding.layoutBannerNativeBottom,
                    uiResource,
                    "translate_result_anchored_bottom"
                )
            }

            1 -> {
                value as Int
                // Once playback has started, leaving goes home carrying a RateAppAction; otherwise
                // the host simply navigates back.
                if (fragment.hasStarted) {
                    fragment.pageViewModel.navigate(BackToHomeAction(RateAppAction(false)))
                } else {
                    fragment.hostViewModel.navigateBack(null)
                }
            }

            2 -> {
                val uiResource = value as LoadResult
                // The when covers the three LoadResult subtypes handled here: loading, error and
                // success.
                when (uiResource) {
                    is LoadingResult -> {
                        ViewUtils.makeInvisible(fragment.binding.layoutPlayer)
                        ViewUtils.show(fragment.binding.layoutLoading)
                    }

                    is ErrorResult -> {
                        // An error takes the same fallback as a failed player setup.
                        fragment.resultViewModel.simulateTurnOnNetwork()
                    }

                    is SuccessResult -> {
                        ViewUtils.show(fragment.binding.layoutPlayer)
                        ViewUtils.hide(fragment.binding.layoutLoading)
                        // Setup runs in the view lifecycle scope, so it is cancelled when the view
                        // is destroyed, and it resumes on the main thread for view updates.
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            PlayerSetupCoroutine(fragment).run()
                        }
                    }
                }
            }

            3 -> {
                value as Boolean
                // The dialog is shown only while resumed. Otherwise the failure is recorded in
                // pendingReload instead of showing a dialog on a screen that is not resumed.
                if (fragment.resultViewModel.isResumed) {
                    val dialog = ConfirmDialog()
                    dialog.message = com.elnetra.featuremain.R.string.sound_player_download_failed
                    dialog.confirmText = com.elnetra.featuremain.R.string.all_retry
                    // Retry re-runs prepareAudio. Dismissing runs callback branch 1, which calls
                    // handleBack.
                    dialog.onConfirm = { fragment.prepareAudio() }
                    dialog.onDismiss = TemplateResultCallbacks(fragment, 1)
                    dialog.show(
                        fragment.childFragmentManager,
                        ConfirmDialog::class.java.simpleName
                    )
                } else {
                    fragment.resultViewModel.pendingReload = true
                }
            }

            else -> {
                val event = value as ActionEvent
                // Leaving is routed through the interstitial, with branch 1 passed as the action
                // that navigates away.
                fragment.showInterstitialAd(
                    event,
                    "action_back_in_translate_result",
                    TemplateResultActions(fragment, 1)
                )
            }
        }
    }
}
