package ui

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

/** Shows the view, which starts its animation if it has one. */
fun View.start() {
    visibility = View.VISIBLE
}
