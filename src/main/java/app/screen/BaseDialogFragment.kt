/*
 * Shows a dialog whose width follows the screen's shorter side and whose window has a rounded
 * background, then lets the subclass fill its views through setupContent. onAttach supplies
 * settings and preferences from the application's component. The system bars are hidden after
 * setup, and again on multi-window changes, whenever the lazy flag is true.
 */
package app.screen

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import helper.hideSystemBars
import com.elnetra.android.Hilt_App
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import app.shortcut.AppSettings
import com.elnetra.featuremain.R.dimen as DimenIds
import app.drawable.DrawableIds
import app.main.ActionInvoker
import app.prefs.AppPreferences
import javax.inject.Inject
import kotlin.math.min

abstract class BaseDialogFragment(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId) {

    @Inject lateinit var remoteConfigRepository: AppSettings
    @Inject lateinit var appPreferences: AppPreferences

    /**
     * Read once, by ActionInvoker with selector 2, and cast to Boolean on each use.
     */
    private val useCompatWindow by lazy(ActionInvoker(this, 2))

    /** Gives the dialog the app's objects, as Hilt's generated fragment base would. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (context.applicationContext as Hilt_App).component
        remoteConfigRepository = component.appSettings.get() as AppSettings
        appPreferences = component.appPreferences.get() as AppPreferences
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        if (useCompatWindow as Boolean) {
            requireDialog().hideSystemBars()
        }
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, a 1080×2340 display and a dimension of 144 px give a width of 1080 − 144 =
        // 936, the same in either orientation.
        val screenWidth = min(
            Resources.getSystem().displayMetrics.widthPixels,
            Resources.getSystem().displayMetrics.heightPixels
        ) - requireContext().resources.getDimensionPixelOffset(DimenIds._48dp)
        requireDialog().window?.apply {
            // The resource call below replaces this transparent drawable, so the window ends with
            // bg_radius_8.
            setBackgroundDrawable(ColorDrawable(0))
            setBackgroundDrawableResource(DrawableIds.bg_radius_8)
            setLayout(screenWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        // Runs after the window is sized and before the bars are hidden.
        setupContent()
        if (useCompatWindow as Boolean) {
            requireDialog().hideSystemBars()
        }
    }

    abstract fun setupContent()
}
