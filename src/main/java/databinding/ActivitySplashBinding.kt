/*
 * Inflates the splash root without a parent and casts it to FrameLayout, which throws if the
 * layout's root is another type.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import res.R

/** The splash activity's root (layout activity_splash). */
class ActivitySplashBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivitySplashBinding =
            ActivitySplashBinding(inflater.inflate(R.layout.activity_splash, null, false) as FrameLayout)
    }
}
