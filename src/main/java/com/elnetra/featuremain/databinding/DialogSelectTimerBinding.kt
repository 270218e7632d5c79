package com.elnetra.featuremain.databinding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textview.MaterialTextView

/** The timer dialog (layout dialog_select_timer). */
class DialogSelectTimerBinding(
    private val rootView: LinearLayout,
    val tv15Second: MaterialTextView,
    val tv1Minute: MaterialTextView,
    val tv2Minutes: MaterialTextView,
    val tv30Second: MaterialTextView,
    val tv45Second: MaterialTextView,
    val tv5Minutes: MaterialTextView,
    val tv5Second: MaterialTextView,
    val tvOff: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    // The options in the order of their lengths, as the dialog numbers them (0 is off).
    val item0 get() = tvOff
    val item1 get() = tv5Second
    val item2 get() = tv15Second
    val item3 get() = tv30Second
    val item4 get() = tv45Second
    val item5 get() = tv1Minute
    val item6 get() = tv2Minutes
    val item7 get() = tv5Minutes
}
