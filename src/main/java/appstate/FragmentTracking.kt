/*
 * Each line is the fragment's simple class name, a space and the event, under the tag
 * FragmentScreen.
 */
package appstate

import android.util.Log
import androidx.fragment.app.Fragment

/** Logs the fragments' lifecycle while [enabled]. */
object FragmentTracking {
    var enabled = true

    fun track(fragment: Fragment, event: String) {
        if (enabled) Log.i("FragmentScreen", fragment.javaClass.simpleName + " " + event)
    }
}
