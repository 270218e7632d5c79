package app.util

import android.content.Context
import android.util.TypedValue

/** Sizes of the remote config, given in dp, in the screen's pixels. */
object Dimensions {
    /** [dp] in pixels. */
    fun toPx(dp: Number, context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}
