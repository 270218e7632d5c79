package app.base

import android.view.View
import app.main.ActionInvoker

/** Runs the action of [kind] on [target] ([ActionInvoker]) on a click. */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        ActionInvoker(target, kind).invoke()
    }
}
