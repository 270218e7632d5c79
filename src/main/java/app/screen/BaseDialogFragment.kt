package app.screen

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.media.session.n_2
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.config.RemoteConfigRepository
import app.drawable.DimenIds
import app.drawable.DrawableIds
import app.main.ActionInvoker
import app.preferences.AppPreferences
import javax.inject.Inject
import kotlin.math.min

abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId) {

    @Inject lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject lateinit var appPreferences: AppPreferences

    private val useCompatWindow by lazy(ActionInvoker(this, 2))

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        // Re-applied on each multi-window change, not only when the view is first created.
        if (useCompatWindow as Boolean) {
            n_2.w(requireDialog())
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the shorter full-display side, so the width is the same in portrait and landscape.
        // For example, 1080×2340 px at density 3 gives 1080 − 144 = 936 px.
        val screenWidth = min(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        ) - requireContext().resources.getDimensionPixelOffset(DimenIds._48dp)
        requireDialog().window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            setBackgroundDrawableResource(DrawableIds.bg_radius_8)
            setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        setupContent()
        // Runs after setupContent and after the window layout above.
        if (useCompatWindow as Boolean) {
            n_2.w(requireDialog())
        }
    }

    abstract fun setupContent()
}
