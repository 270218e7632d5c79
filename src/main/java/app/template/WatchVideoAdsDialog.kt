/*
 * Dialog offering to unlock a template by watching an ad; tapping its button runs onWatchClick,
 * then dismisses.
 */
package app.template

import app.viewbinding.viewBinding
import app.permission.BaseDialog
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.DialogWatchVideoAdsToUnlockBinding
import extensions.setOnSafeClickListener

class WatchVideoAdsDialog :
    BaseDialog<DialogWatchVideoAdsToUnlockBinding>(R.layout.dialog_watch_video_ads_to_unlock, 2) {

    private val binding by viewBinding(WatchVideoAdsBinder)
    var onWatchClick: (() -> Unit?)? = null
    /**
     * -1 means unset: setupViews applies iconRes and labelRes only when positive, so they must be
     * set before it runs, as onTemplateClick does before show.
     */
    var iconRes: Int = -1
    var labelRes: Int = -1

    override fun setupViews() = with(binding) {
        root.setBackgroundResource(R.drawable.bg_neutral1_24)
        dialog?.setCanceledOnTouchOutside(true)
        isCancelable = true
        if (iconRes > 0) lottieTranslateFrom.setImageResource(iconRes)
        if (labelRes > 0) tvDescription.setText(labelRes)
        tvWatchVideoAds.setOnSafeClickListener {
            onWatchClick?.invoke()
            dismiss()
        }
    }
}
