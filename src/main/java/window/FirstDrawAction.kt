package window

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs [onFirstDraw] once, when the view it is given first draws (its first frame, just before it
 * is drawn); [kind] is kept for its callers.
 */
class FirstDrawAction(private val onFirstDraw: () -> Unit, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (view.viewTreeObserver.isAlive) view.viewTreeObserver.removeOnPreDrawListener(this)
                // Run after this frame, outside the tree's dispatch.
                Handler(Looper.getMainLooper()).post(onFirstDraw)
                return true
            }
        })
    }
}
