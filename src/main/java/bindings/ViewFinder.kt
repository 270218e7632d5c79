package bindings

import android.view.View
import androidx.viewbinding.ViewBindings

object ViewFinder {
    /** The child of [view] with [id], or null. */
    fun find(id: Int, view: View): View? = ViewBindings.findChildViewById(view, id)
}
