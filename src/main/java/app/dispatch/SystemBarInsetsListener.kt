package app.dispatch

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.elnetra.base.BaseApp
import com.elnetra.base.ui.BaseFeatureActivity

/**
 * Pads a screen's root by the system bars. Bottom padding is 0 only when consent is enabled and
 * the view model disables bottom padding. Returning CONSUMED stops the insets from reaching child
 * views.
 */
class SystemBarInsetsListener(private val activity: BaseFeatureActivity<*, *>) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        // The status-bar height is kept in BaseApp each time insets arrive.
        BaseApp.statusBarHeight = insets.top
        if (activity.consentEnabled && activity.viewModel.isBottomPaddingDisabled()) {
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, 0)
        } else {
            view.setPadding(view.paddingLeft, insets.top, view.paddingRight, insets.bottom)
        }
        return WindowInsetsCompat.CONSUMED
    }
}
