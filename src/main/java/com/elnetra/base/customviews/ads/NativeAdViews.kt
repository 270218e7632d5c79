/*
 * Stand-ins for the native ad templates. The Mobile Ads SDK is not here (see stubs/), so each
 * template is a plain card that shows the ad's headline, body and call to action, and binding one
 * hands back the view.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.graphics.Color
import android.graphics.Typeface
import adplace.*
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.button.MaterialButton

/** A native ad template: the ad's headline, body and call to action. */
open class NativeTemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Passes the text view's current typeface back in with BOLD, so only the weight changes.
     */
    private val headline = TextView(context).apply { setTypeface(typeface, Typeface.BOLD) }
    private val body = TextView(context)
    private val callToAction = MaterialButton(context)

    /**
     * Every template gets the same white card, whatever its subclass: a vertical column with the
     * headline on top, then the body, then the call-to-action button.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The padding is 8dp on every side, converted to pixels; at density 3 that is 24px,
            // and at density 1.5 it is 12px, with the fraction truncated.
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(headline)
            addView(body)
            addView(callToAction)
        })
    }

    /**
     * Copies only the ad's headline, body and call-to-action text into the three views. A null
     * text leaves that view empty, and calling bind again overwrites all three.
     */
    fun bind(ad: NativeAd) {
        headline.text = ad.headline
        body.text = ad.body
        callToAction.text = ad.callToAction
    }

    /**
     * Picks a template class for each native template type that BannerNativeContainerLayout uses.
     */
    companion object {
        /** The template of a native place's layout. */
        fun of(context: Context, type: NativeTemplateType): NativeTemplateView = when (type) {
            // Each listed type maps to its own subclass. The subclasses add nothing to the base
            // layout, so the choice changes the class but not what is drawn. Any type not listed,
            // such as AlphaTemplate, gets NativeSmallView.
            BetaTemplate -> NativeSmallCtaTopView(context)
            GammaTemplate -> NativeSmallCtaRightView(context)
            DeltaTemplate -> NativeSmallIconLeftView(context)
            EpsilonTemplate -> NativeSmallIconRightView(context)
            ZetaTemplate -> NativeMediumView(context)
            EtaTemplate -> NativeMediumCtaTopView(context)
            ThetaTemplate -> NativeMediumCtaRightView(context)
            IotaTemplate -> NativeMediumCtaRightTopView(context)
            KappaTemplate -> NativeMediumMediaTopView(context)
            LambdaTemplate -> NativeMediumMediaBottomView(context)
            MuTemplate -> NativeMediumMediaRightView(context)
            NuTemplate -> NativeMediumMediaLeftView(context)
            XiTemplate -> NativeFullView(context)
            OmicronTemplate -> NativeFullCtaTopView(context)
            PiTemplate -> NativeFullCtaRightView(context)
            RhoTemplate -> NativeFullCtaRightTopView(context)
            else -> NativeSmallView(context)
        }
    }
}

/**
 * The full-size templates, this one and the three that follow, only extend the base card and
 * inherit bind(ad) unchanged.
 */
class NativeFullCtaRightTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        /**
         * The companion's bind returns the view it receives, with no lookup or filling. It differs
         * from the instance bind(ad), which writes the ad's texts, and every sibling below repeats
         * this pattern.
         */
        fun bind(view: NativeFullCtaRightTopView) = view
    }
}

class NativeFullCtaRightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeFullCtaRightView) = view
    }
}

class NativeFullCtaTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeFullCtaTopView) = view
    }
}

class NativeFullView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeFullView) = view
    }
}

/**
 * The medium templates start here, eight of them through NativeMediumView, and none adds views or
 * changes the layout.
 */
class NativeMediumCtaRightTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeMediumCtaRightTopView) = view
    }
}

class NativeMediumCtaRightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeMediumCtaRightView) = view
    }
}

class NativeMediumCtaTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeMediumCtaTopView) = view
    }
}

/**
 * The four media-position variants share the base layout, so a media-bottom and a media-top
 * template look the same.
 */
class NativeMediumMediaBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeMediumMediaBottomView) = view
    }
}

class NativeMediumMediaLeftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeMediumMediaLeftView) = view
    }
}

class NativeMediumMediaRightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeMediumMediaRightView) = view
    }
}

class NativeMediumMediaTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeMediumMediaTopView) = view
    }
}

/**
 * NativeMediumView is what ZetaTemplate maps to.
 */
class NativeMediumView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeMediumView) = view
    }
}

/**
 * The four small variants below and the plain NativeSmallView all share the base card.
 */
class NativeSmallCtaRightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeSmallCtaRightView) = view
    }
}

class NativeSmallCtaTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeSmallCtaTopView) = view
    }
}

class NativeSmallIconLeftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeSmallIconLeftView) = view
    }
}

class NativeSmallIconRightView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeSmallIconRightView) = view
    }
}

/**
 * Any template type that of does not list lands on this class, so it is the fallback for native
 * places.
 */
class NativeSmallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        /**
         * As with its siblings, this bind does not fill the view with an ad; fill it with the
         * instance bind(ad).
         */
        fun bind(view: NativeSmallView) = view
    }
}
