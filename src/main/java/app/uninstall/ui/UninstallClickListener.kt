package app.uninstall.ui

import android.view.View
import app.ads.AdLauncher

class UninstallClickListener(
        val owner: UninstallReasonFragment,
        val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = owner
        // Kind 0 goes back; any other kind opens the app (AdLauncher) from the hosting activity.
        if (kind == 0) {
            fragment.navigateBack()
        } else {
            val activity = fragment.requireActivity()
            AdLauncher.show(activity, "")
        }
    }
}
