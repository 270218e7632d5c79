/*
 * Inflates the uninstall activity's layout and exposes its root as a FrameLayout. The cast throws
 * ClassCastException if the layout's root is another view type.
 */
package firstbinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import featurefirst.R

/** The uninstall activity (layout activity_uninstall): the container of its screens. */
class ActivityUninstallBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * A null parent with attachToRoot false returns the layout's own root, left unattached.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityUninstallBinding(inflater.inflate(R.layout.activity_uninstall, null, false) as FrameLayout)
    }
}
