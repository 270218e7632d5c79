package window

import android.view.Window

/** A window's callback that also tells [listeners], once, that the window has its content. */
class WindowCallbackWrapper(private val callback: Window.Callback) : Window.Callback by callback {
    val listeners = mutableListOf<() -> Unit>()

    override fun onContentChanged() {
        callback.onContentChanged()
        val waiting = listeners.toList()
        listeners.clear()
        waiting.forEach { it() }
    }
}
