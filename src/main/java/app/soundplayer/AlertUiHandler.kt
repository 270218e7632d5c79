/*
 * Runs the sound player screen's UI reactions, with the branch fixed by the integer case given at
 * construction and the single argument cast to whatever that branch expects. Branches update the
 * timer label, show two banners, show a back-press interstitial, show or defer a retry dialog,
 * follow download load states, and navigate away. Handlers chain into each other. Case 2 passes a
 * new handler with case 5 as the interstitial's callback. Case 4 reuses case 3 on error.
 */
package app.soundplayer

import adstate.BannerUiResource
import adstate.ActionEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.dialog.ConfirmDialog
import app.main.ErrorResult
import app.main.LoadingResult
import app.main.LoadResult
import app.main.SuccessResult
import com.elnetra.featuremain.R.color as ColorRes
import extensions.gone
import extensions.visible
import app.mainflow.BackToHomeAction
import mainflow.RateAppAction
import com.elnetra.featuremain.R.string as StringRes
import helper.hideSystemBars
import kotlinx.coroutines.launch

class AlertUiHandler(
    private val host: SoundPlayerFragment,
    private val case: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (case) {
            0 -> {
                // A wrong argument type throws ClassCastException. When first is true, the label
                // turns neutral, reads all-off and every alert stops; otherwise second fills the
                // play-in format string.
                val pair = value as Pair<*, *>
                if (pair.first as Boolean) {
                    val color = ContextCompat.getColor(host.requireContext(), ColorRes.neutral_6)
                    host.binding.tvTimer.setTextColor(color)
                    host.binding.tvTimer.text = host.getString(StringRes.all_off)
                    host.stopAllAlerts()
                } else {
                    host.binding.tvTimer.text = host.getString(StringRes.sound_player_play_in_format, pair.second)
                }
            }
            1 -> {
                val uiResource = value as BannerUiResource
                host.showBannerNative(host.binding.layoutBannerNativeInline, uiResource, "sound_player_inline")
                host.showBannerNative(host.binding.layoutBannerNativeAnchoredBottom, uiResource, "sound_player_anchored_bottom")
            }
            2 -> {
                val uiResource = value as ActionEvent
                host.showInterstitial(uiResource, "action_back_in_sound_player", AlertUiHandler(host, 5))
            }
            3 -> {
                value as Boolean
                val activity = host.requireActivity()
                activity.hideSystemBars()
                // When the flag is false, the failure is only recorded in pendingAction and no
                // dialog appears.
                if (host.soundViewModel.canShowDialog) {
                    val dialog = ConfirmDialog()
                    dialog.message = StringRes.sound_player_download_failed
                    dialog.confirmText = StringRes.all_retry
                    dialog.onConfirm = ConfirmCallback(4, dialog, host)
                    dialog.onDismiss = TimerFragmentAction(host, 2)
                    dialog.show(host.childFragmentManager, ConfirmDialog::class.java.simpleName)
                } else {
                    host.soundViewModel.pendingAction = true
                }
            }
            4 -> {
                // Loading disables both buttons and swaps the icon for progress. An error reroutes
                // to case 3. Success starts the alert in the view lifecycle scope, so it is
                // cancelled when the view is destroyed.
                when (val uiResource = value as LoadResult) {
                    is LoadingResult -> {
                        host.binding.btnSound.isEnabled = false
                        host.binding.btnTimer.isEnabled = false
                        host.binding.progressDownload.visible()
                        host.binding.ivSound.gone()
                    }
                    is ErrorResult -> AlertUiHandler(host, 3)(false)
                    is SuccessResult -> {
                        host.viewLifecycleOwner.lifecycleScope.launch { host.startAlert() }
                    }
                }
            }
            else -> {
                // Every case other than 0 to 4 lands here, including the 5 passed after the
                // interstitial; the Int argument is only type-checked. When not launched from the
                // host, RateAppAction(false) is the destination only if the screen was not opened
                // from home.
                value as Int
                if (host.isLaunchedFromHost) {
                    host.mainHostViewModel.navigateBack(null)
                } else {
                    val destination = if (!host.isOpenedFromHome) RateAppAction(false) else null
                    host.pagerViewModel.navigate(BackToHomeAction(destination))
                }
            }
        }
    }
}
