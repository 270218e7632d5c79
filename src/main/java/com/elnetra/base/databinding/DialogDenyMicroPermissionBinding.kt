/*
 * Wraps an already inflated dialog view and finds its request and cancel buttons by id once, in
 * bind. The dialog's code then reaches them through fields, and getRoot returns the view that was
 * passed in.
 */
package com.elnetra.base.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.elnetra.base.R

/** The microphone-denied dialog (layout dialog_deny_micro_permission). */
class DialogDenyMicroPermissionBinding private constructor(
    private val rootView: View,
    val btnRequestMicroPhone: View,
    val ivCancel: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * The fields are non-null, so a layout that lacks either id fails here with a null error.
         */
        fun bind(view: View) = DialogDenyMicroPermissionBinding(
            view,
            view.findViewById(R.id.btnRequestMicroPhone),
            view.findViewById(R.id.ivCancel),
        )
    }
}
