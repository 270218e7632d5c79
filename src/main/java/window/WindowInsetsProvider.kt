/*
 * Reads the current window insets from WindowManager's current window metrics and passes them,
 * with null, to T0_2.h. currentWindowMetrics requires API level 30 or later.
 */
package window

import android.content.Context
import android.view.WindowManager
import androidx.core.view.T0_2

object WindowInsetsProvider {
    fun getWindowInsets(context: Context): T0_2 {
        val windowInsets = context.getSystemService(WindowManager::class.java).currentWindowMetrics.windowInsets
        return T0_2.h(null, windowInsets)
    }
}
