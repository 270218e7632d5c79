package app.dispatch

import android.view.View
import com.elnetra.base.customviews.ShimmerLayout
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import extensions.setOnSafeClickListener

/** Shows and hides the screens' views and ad slots. */
object ViewUtils {
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /** Shows the view with its loading shimmer (an ad slot: its place's placeholder). */
    fun showShimmer(view: View) {
        show(view)
        when (view) {
            is BannerNativeContainerLayout -> view.showPlaceholder()
            is ShimmerLayout -> view.startShimmer()
        }
    }

    fun makeInvisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    /** Sets a click listener that ignores a quick second tap. */
    fun setOnClick(view: View, listener: View.OnClickListener) = view.setOnSafeClickListener { listener.onClick(it) }
}

/** Shows the item when [enabled], else hides it. */
fun View.showIf(enabled: Boolean) {
    visibility = if (enabled) View.VISIBLE else View.GONE
}
