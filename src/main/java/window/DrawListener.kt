package window

import android.view.Window

/** Hands a window's decor view to [action] once the window has its content; [kind] is kept for its callers. */
class DrawListener(private val kind: Int, private val action: (android.view.View) -> Unit, private val window: Window) : () -> Unit {
    override fun invoke() {
        window.peekDecorView()?.let(action)
    }
}
