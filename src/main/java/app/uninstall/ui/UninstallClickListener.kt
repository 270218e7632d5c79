package app.uninstall.ui

import android.view.View
import app.util.AppLauncher

class UninstallClickListener(
        val owner: UninstallReasonFragment,
        val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = owner
        // Kind 0 goes back; any other kind opens AppLauncher from the hosting activity.
        if (kind == 0) {
            fragment.navigateBack()
        } else {
            val activity = fragment.requireActivity()
            AppLauncher.launch(activity, "")
        }
    }
}
