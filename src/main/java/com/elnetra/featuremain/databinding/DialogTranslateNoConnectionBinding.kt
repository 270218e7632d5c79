/*
 * Binds the two actions of the no-connection sheet, cancel and reconnect, to an inflated sheet
 * view.
 */
package com.elnetra.featuremain.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elnetra.featuremain.R
import com.google.android.material.textview.MaterialTextView

/** The no-connection sheet of the translation result (layout dialog_translate_no_connection). */
class DialogTranslateNoConnectionBinding private constructor(
    private val rootView: View,
    val tvCancel: MaterialTextView,
    val tvReconnect: MaterialTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Both views are looked up under the given view; either id missing makes the non-null
         * constructor argument fail and bind throw.
         */
        fun bind(view: View) = DialogTranslateNoConnectionBinding(view, view.findViewById(R.id.tv_cancel), view.findViewById(R.id.tv_reconnect))
    }
}
