/*
 * Holds, for each ad placeholder layout, the views of its skeleton: most carry a body text, a
 * call-to-action button, an icon and a primary text, and the medium ones add a media card. Every
 * constructor is public and takes views already found, so none of these classes looks anything up
 * or inflates anything. All expose their root as a plain View.
 */
package databinding

import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

// The views of the ad placeholders' layouts (layout_shimmer_*), which each placeholder card looks up.

class ShimmerBannerAnchoredBinding(private val rootView: View, val viewBody: View, val viewIcon: View, val viewPrimary: View) : ViewBinding {
    /**
     * The anchored banner placeholder uses plain View slots for body, icon and primary, so any
     * view type fits them, and it has no button.
     */
    override fun getRoot(): View = rootView
}

/**
 * The full variants, this one and the CtaRight, CtaRightTop and CtaTop ones, share the same four
 * field names and types, so code written for one fits the others field by field.
 */
class ShimmerFullBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val icon: ShapeableImageView, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

class ShimmerFullCtaRightBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val icon: ShapeableImageView, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

class ShimmerFullCtaRightTopBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val icon: ShapeableImageView, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

class ShimmerFullCtaTopBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val icon: ShapeableImageView, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * The medium variants add a MaterialCardView for media to the four common fields.
 */
class ShimmerMediumCtaTopBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val mediaView: MaterialCardView, val icon: ShapeableImageView, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

class ShimmerMediumCtaRightBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val mediaView: MaterialCardView, val icon: ShapeableImageView, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

class ShimmerMediumCtaRightTopBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val mediaView: MaterialCardView, val icon: ShapeableImageView, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

class ShimmerMediumMediaBottomBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val mediaView: MaterialCardView, val icon: ShapeableImageView, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * Here the media card is named cvMediaView, not mediaView, so code reaching the media card by name
 * must treat this class apart.
 */
class ShimmerMediumMediaTopBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val cvMediaView: MaterialCardView, val icon: ShapeableImageView, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * MediaLeft and MediaRight have no icon field, only body, button, media card and primary text.
 */
class ShimmerMediumMediaLeftBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val mediaView: MaterialCardView, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

class ShimmerMediumMediaRightBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val mediaView: MaterialCardView, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * The small variants share the full variants' four fields and types.
 */
class ShimmerSmallBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val icon: ShapeableImageView, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * The CtaRight and CtaTop small variants repeat the same four fields.
 */
class ShimmerSmallCtaRightBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val icon: ShapeableImageView, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

class ShimmerSmallCtaTopBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val icon: ShapeableImageView, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * IconLeft and IconRight add layoutContent, a LinearLayoutCompat, to the four common fields.
 */
class ShimmerSmallIconLeftBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val icon: ShapeableImageView, val layoutContent: LinearLayoutCompat, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}

/**
 * Same fields and types as the IconLeft variant, so the two are interchangeable field by field.
 */
class ShimmerSmallIconRightBinding(private val rootView: View, val body: MaterialTextView, val cta: MaterialButton, val icon: ShapeableImageView, val layoutContent: LinearLayoutCompat, val primary: MaterialTextView) : ViewBinding {
    override fun getRoot(): View = rootView
}
