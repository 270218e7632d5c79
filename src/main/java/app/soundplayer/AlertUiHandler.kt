package app.soundplayer

import ads.model.BannerNativeUiResource
import ads.model.InterstitialUiResource
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.callbacks.ConfirmCallback
import app.confirm.ConfirmDialog
import app.download.DownloadError
import app.download.DownloadLoading
import app.download.DownloadState
import app.download.DownloadSuccess
import app.drawable.ColorRes
import app.ext.gone
import app.ext.visible
import app.mainflow.BackToHomeAction
import app.mainflow.MainDestination
import app.res.StringRes
import app.util.ActivityUtils
import kotlinx.coroutines.launch
import mainhost.NavigateAction
import mainhost.NavigationOptions

/**
 * One handler for several fragment callbacks. Case picks which one, and value must have that
 * case's type or the cast throws.
 */
class AlertUiHandler(
    private val host: SoundPlayerFragment,
    private val case: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (case) {
            0 -> {
                val pair = value as Pair<*, *>
                // first true means the timer ended: the text turns neutral, shows all_off, and
                // alerts stop. Otherwise second fills the countdown format.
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
                val uiResource = value as BannerNativeUiResource
                host.showBannerNative(host.binding.layoutBannerNativeInline, uiResource, "sound_player_inline")
                host.showBannerNative(host.binding.layoutBannerNativeAnchoredBottom, uiResource, "sound_player_anchored_bottom")
            }
            2 -> {
                val uiResource = value as InterstitialUiResource
                // Case 5 falls into else, so navigation back happens after the interstitial.
                host.showInterstitial(uiResource, "action_back_in_sound_player", AlertUiHandler(host, 5))
            }
            3 -> {
                value as Boolean
                val activity = host.requireActivity()
                ActivityUtils.hideSystemBars(activity)
                // When a dialog cannot be shown now, the request is kept in pendingAction.
                if (host.soundViewModel.canShowDialog) {
                    val dialog = ConfirmDialog()
                    dialog.onConfirm = ConfirmCallback(4, dialog, host)
                    dialog.onDismiss = TimerFragmentAction(host, 2)
                    dialog.show(host.childFragmentManager, ConfirmDialog::class.java.simpleName)
                } else {
                    host.soundViewModel.pendingAction = true
                }
            }
            4 -> {
                when (val uiResource = value as DownloadState) {
                    is DownloadLoading -> {
                        // Controls stay disabled while loading. The progress view replaces the
                        // sound icon.
                        host.binding.btnSound.isEnabled = false
                        host.binding.btnTimer.isEnabled = false
                        host.binding.progressDownload.visible()
                        host.binding.ivSound.gone()
                    }
                    is DownloadError -> host.pagerViewModel.update(null)
                    is DownloadSuccess -> {
                        // Launched in the view lifecycle scope, so it is cancelled when the view
                        // is destroyed.
                        host.viewLifecycleOwner.lifecycleScope.launch { host.startAlert() }
                    }
                }
            }
            else -> {
                value as Int
                // From the host, ask it to navigate. Otherwise go home, passing MainDestination(0)
                // only when not opened from home.
                if (host.isLaunchedFromHost) {
                    host.mainHostViewModel.sendAction(NavigateAction(NavigationOptions(false)))
                } else {
                    val destination = if (!host.isOpenedFromHome) MainDestination(0) else null
                    host.pagerViewModel.dispatch(BackToHomeAction(destination))
                }
            }
        }
    }
}
