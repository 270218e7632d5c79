/*
 * Stand-ins for the native ad templates. The Mobile Ads SDK is not here (see stubs/), so each
 * template is a plain frame for the ad stand-in to fill, and binding one hands back the view.
 */
package com.elnetra.base.customviews.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A native ad template. */
open class NativeTemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)

class NativeFullCtaRightTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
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

class NativeMediumView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeMediumView) = view
    }
}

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

class NativeSmallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NativeTemplateView(context, attrs) {
    companion object {
        fun bind(view: NativeSmallView) = view
    }
}
