package app.uninstall.ui

import android.view.View
import app.ads.AdLauncher

class UninstallClickListener(
        val owner: UninstallReasonFragment,
        val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind 0 goes back; any other kind opens the app (AdLauncher) from the hosting activity.
        if (kind == 0) {
            owner.navigateBack()
        } else {
            AdLauncher.show(owner.requireActivity(), "")
        }
    }
}
