/*
 * Receives Play Core install status updates. Only the DOWNLOADED status triggers the observer's
 * snackbar, and any other status has no effect.
 */
package app.update

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/** Offers the restart once a flexible update is downloaded. */
class InstallStateListener(private val owner: InAppUpdateObserver) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) owner.showUpdateSnackbar()
    }
}
