/*
 * Runs one of a ScreenFragment's callbacks, chosen by kind: a delayed multi-window check, a window
 * layout log, a no-op, or a plain layout refresh.
 */
package app.screen

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowLayoutInfo
import app.main.LoadResult
import app.main.SuccessResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// kind selects which of the fragment's callbacks this instance runs.
class FragmentCallback(
    private val fragment: ScreenFragment<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // After one second, this refreshes only on a switch into multi-window; leaving it
                // just resets wasInMultiWindow, so the next entry refreshes again. The job ends
                // with the view.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    delay(1000L)
                    if (fragment.isAdded && fragment.context != null) {
                        val isMultiWindow = fragment.requireActivity().isInMultiWindowMode
                        if (isMultiWindow && !fragment.wasInMultiWindow) {
                            fragment.refreshLayout()
                        }
                        fragment.wasInMultiWindow = isMultiWindow
                    }
                }
            }
            1 -> {
                // value has to be a LoadResult, or the cast throws.
                val uiResource = value as LoadResult
                if (uiResource is SuccessResult) {
                    Log.i("FragmentScreen", fragment.javaClass.simpleName + " windowInfoTracker")
                    uiResource.data as WindowLayoutInfo
                }
            }
            2 -> Unit
            else -> fragment.refreshLayout()
        }
    }
}
