/*
 * Acts on one AppUpdateInfo result, with kind choosing the mode: kind 0 starts an update flow only
 * when an update is available, old enough and allowed for the observer's chosen type, while any
 * other kind (onResume passes 1) resumes a developer-triggered update in progress or finishes a
 * downloaded one.
 */
package app.update

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class UpdateResultHandler(private val owner: InAppUpdateObserver, private val kind: Int) :
    (AppUpdateInfo) -> Unit {
    override fun invoke(value: AppUpdateInfo) {
        when (kind) {
            0 -> {
                // An immediate update needs a staleness of at least 0 days, a flexible one at least
                // 3. An unknown staleness counts as -1 and never passes.
                val updateType = if (owner.immediate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
                val minStalenessDays = if (owner.immediate) 0 else 3

                // For example, a flexible update whose staleness is 2 days fails here, since 2 <
                // 3.
                if (value.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    (value.clientVersionStalenessDays() ?: -1) >= minStalenessDays && value.isUpdateTypeAllowed(
                        // Options with the update type and asset pack deletion off
                        AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(false).build())) {
                    owner.startUpdateFlow(value)
                }
            }

            else -> when {
                // The when picks the first matching branch, so an in-progress update is resumed
                // before the downloaded status is checked.
                value.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> owner.startUpdateFlow(value)
                value.installStatus() == InstallStatus.DOWNLOADED -> {
                    if (owner.immediate) {
                        owner.appUpdateManager.completeUpdate()
                    } else {
                        // The snackbar's restart action calls completeUpdate, so a flexible update
                        // installs only after the user taps it.
                        owner.showUpdateSnackbar()
                    }
                }
            }
        }
    }
}
