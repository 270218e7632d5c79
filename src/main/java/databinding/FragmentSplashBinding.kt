/*
 * Binds the splash content's spinner, shimmer placeholder, linear progress indicator and icon
 * under an inflated root, each found once by id.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.LinearProgressIndicator
import res.R

/** The splash content (layout fragment_splash). */
class FragmentSplashBinding private constructor(
    private val rootView: View,
    val progressBar: ProgressBar,
    val shimmer: View,
    val progressIndicator: LinearProgressIndicator,
    val splashIcon: ImageView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * ProgressBar and LinearProgressIndicator are separate fields with separate ids, so each
         * can be shown or hidden on its own; a missing id makes bind throw.
         */
        fun bind(view: View) = FragmentSplashBinding(
            view,
            view.findViewById(R.id.progressBar),
            view.findViewById(R.id.shimmer),
            view.findViewById(R.id.progressIndicator),
            view.findViewById(R.id.splashIcon),
        )
    }
}
