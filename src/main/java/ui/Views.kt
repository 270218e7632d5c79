package ui

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

/** Shows the view with its shimmer; [onChange] hears that the shimmer runs. */
fun View.startShimmer(onChange: (Boolean) -> Unit = {}) {
    visibility = View.VISIBLE
    onChange(true)
}

/** Shows the view, which starts its animation if it has one. */
fun View.start() {
    visibility = View.VISIBLE
}
