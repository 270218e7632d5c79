package app.template

import app.bridge.WrapperAdapter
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
import dialogs.LanguageDialog
import dialogs.PrivacyDialog
import translate.TranslateFragment
import viewmodel.AppViewModelFactory

/**
 * kind picks both the behaviour and the type fragment is cast to. A mismatched pair throws
 * ClassCastException when invoked.
 */
class TemplateCallbacks(private val fragment: Any, private val kind: Int) : () -> Any?  {
    override fun invoke(): Any? {
        val o = fragment
        when (kind) {
            0 -> {
                // Kinds 0 to 2 run the dialog's click callback before dismissing it, then fall
                // through to return Unit.
                val e = o as WatchVideoAdsDialog

                e.onWatchClick?.invoke()
                e.dismiss()
            }

            1 -> {
                val b = o as LanguageDialog

                b.onClick?.invoke()
                b.dismiss()
            }

            2 -> {
                val u = o as PrivacyDialog

                u.onClick?.invoke()
                u.dismiss()
            }

            3 -> {
                val r = o as TranslateFragment

                // Kind 3 returns a new AppViewModelFactory built from the fragment's application
                // on every call, without caching it.
                val k = WrapperAdapter(r, 27)
                val application = r.application
                val factory = AppViewModelFactory(application, k)
                return factory
            }

            // Kinds 4 to 21 return the binding created for the matching shimmer view. Any other
            // kind returns fragment unchanged.
            4 -> return ShimmerBannerAnchored.createBinding(o as ShimmerBannerAnchored)
            5 -> return ShimmerFull.createBinding(o as ShimmerFull)
            6 -> return ShimmerFullCtaRight.createBinding(o as ShimmerFullCtaRight)
            7 -> return ShimmerFullCtaRightTop.createBinding(o as ShimmerFullCtaRightTop)
            8 -> return ShimmerFullCtaTop.createBinding(o as ShimmerFullCtaTop)
            9 -> return ShimmerMedium.createBinding(o as ShimmerMedium)
            10 -> return ShimmerMediumCtaRight.createBinding(o as ShimmerMediumCtaRight)
            11 -> return ShimmerMediumCtaRightTop.createBinding(o as ShimmerMediumCtaRightTop)
            12 -> return ShimmerMediumCtaTop.createBinding(o as ShimmerMediumCtaTop)
            13 -> return ShimmerMediumMediaBottom.createBinding(o as ShimmerMediumMediaBottom)
            14 -> return ShimmerMediumMediaLeft.createBinding(o as ShimmerMediumMediaLeft)
            15 -> return ShimmerMediumMediaRight.createBinding(o as ShimmerMediumMediaRight)
            16 -> return ShimmerMediumMediaTop.createBinding(o as ShimmerMediumMediaTop)
            17 -> return ShimmerSmall.createBinding(o as ShimmerSmall)
            18 -> return ShimmerSmallCtaRight.createBinding(o as ShimmerSmallCtaRight)
            19 -> return ShimmerSmallCtaTop.createBinding(o as ShimmerSmallCtaTop)
            20 -> return ShimmerSmallIconLeft.createBinding(o as ShimmerSmallIconLeft)
            21 -> return ShimmerSmallIconRight.createBinding(o as ShimmerSmallIconRight)
            else -> return o
        }

        return Unit
    }
}
