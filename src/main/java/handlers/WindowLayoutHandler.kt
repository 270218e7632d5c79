package handlers

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Follows the window's layout for an introduction page ([kind] 1 page one, 2 page three): a fold
 * lays the page out again.
 */
class WindowLayoutHandler(private val fragment: Fragment, private val kind: Int) : FlowCollector<WindowLayoutInfo> {
    override suspend fun emit(value: WindowLayoutInfo) {
        Log.i("FragmentScreen", fragment.javaClass.simpleName + " windowInfoTracker")
        if (value.displayFeatures.any { it is FoldingFeature }) fragment.view?.requestLayout()
    }
}
