/*
 * Groups the unlock dialog's root, picture, description and watch button; the constructor is
 * public and does no lookup, so whoever builds it must pass views of that layout.
 */
package com.elnetra.featuremain.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/** The unlock dialog (layout dialog_watch_video_ads_to_unlock). */
class DialogWatchVideoAdsToUnlockBinding(
    private val rootView: LinearLayout,
    val lottieTranslateFrom: ShapeableImageView,
    val tvDescription: MaterialTextView,
    val tvWatchVideoAds: MaterialButton,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
