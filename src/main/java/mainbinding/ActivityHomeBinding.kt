/*
 * Inflates the home activity's layout and exposes its root as a FrameLayout, which the cast
 * requires.
 */
package mainbinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import featuremain.R

/** The main activity (layout activity_home): the container of its screens. */
class ActivityHomeBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * A null parent with attachToRoot false returns the layout's own unattached root.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null, false) as FrameLayout)
    }
}
