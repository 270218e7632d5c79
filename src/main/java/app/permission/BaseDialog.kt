package app.permission

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/** A dialog over its layout [layoutId]; [kind] tells the dialogs apart. Subclasses set up the views. */
abstract class BaseDialog<VB : ViewBinding>(layoutId: Int, val kind: Int) : DialogFragment(layoutId) {
    abstract fun setupViews()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
