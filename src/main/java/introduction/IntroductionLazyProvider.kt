/*
 * Supplies values for IntroductionActivity on demand: the shortcut target screen, the
 * change-language flag, or the inflated view binding. An extra that is absent or of the wrong type
 * throws IllegalArgumentException carrying the key name. A missing child view throws
 * NullPointerException naming its resource.
 */
package introduction

import com.elnetra.featurefirst.introduction.IntroductionActivity
import com.elnetra.base.customviews.dotsindicator.DotsIndicator
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import databinding.IntroductionBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textview.MaterialTextView
import bindings.ViewFinder
import featurefirst.R

/**
 * Kind 0 and 1 read launch extras; any other value inflates the layout and builds
 * IntroductionBinding.
 */
class IntroductionLazyProvider(private val activity: IntroductionActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // A null intent or null extras yields null here, and the as? cast below turns
                // that, or a non-String value, into the exception.
                val value = activity.intent?.extras?.get("KEY_SHORTCUT_TARGET_SCREEN")
                return value as? String ?: throw IllegalArgumentException("KEY_SHORTCUT_TARGET_SCREEN")
            }
            1 -> {
                val value = activity.intent?.extras?.get("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE")
                // The Boolean must be present as a Boolean; a stored false is returned normally,
                // while null or another type throws.
                return value as? Boolean ?: throw IllegalArgumentException("KEY_IS_OPEN_FROM_CHANGE_LANGUAGE")
            }
            else -> {
                // The layout is inflated with a null parent and not attached. Its root is later
                // cast to ConstraintLayout, which throws if the layout's root is another type.
                val view = activity.layoutInflater.inflate(R.layout.activity_introduction, null, false)
                // Tracks the id being looked up so a missing child view can be reported
                var missingId = R.id.dots_indicator
                // Each lookup sets missingId first, so when a view is null the chain falls through
                // to the throw holding the first missing id. For example, if only view_pager is
                // absent, the message names view_pager.
                val dotsIndicator = ViewFinder.find(missingId, view) as DotsIndicator?
                if (dotsIndicator != null) {
                    missingId = R.id.iv_step_finish
                    val ivStepFinish = ViewFinder.find(missingId, view) as MaterialTextView?
                    if (ivStepFinish != null) {
                        missingId = R.id.iv_step_finish_step3
                        val ivStepFinishStep3 = ViewFinder.find(missingId, view) as MaterialTextView?
                        if (ivStepFinishStep3 != null) {
                            missingId = R.id.layout_banner_native
                            val layoutBannerNative = ViewFinder.find(missingId, view) as BannerNativeContainerLayout?
                            if (layoutBannerNative != null) {
                                missingId = R.id.view_pager
                                val viewPager = ViewFinder.find(missingId, view) as ViewPager2?
                                if (viewPager != null) {
                                    return IntroductionBinding(
                                        view as ConstraintLayout,
                                        dotsIndicator,
                                        ivStepFinish,
                                        ivStepFinishStep3,
                                        layoutBannerNative,
                                        viewPager
                                    )
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its package:type/name form for the
                // message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
