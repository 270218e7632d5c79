package app.update

import android.content.Context
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.drawable.R
import com.google.android.gms.tasks.Task
import com.google.android.material.color.MaterialColors
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.elnetra.featuremain.ui.MainActivity

/**
 * activity must be set before any lazy property is first read. The factories read it directly or
 * through appUpdateManager.
 */
class InAppUpdateObserver : DefaultLifecycleObserver {

    companion object {
        /** How the update manager is obtained: Play's own. */
        var managerFactory: (Context) -> AppUpdateManager = AppUpdateManagerFactory::create
    }

    lateinit var activity: MainActivity
    /** The update is forced: Play's immediate flow, else the flexible one. */
    var immediate: Boolean = false
    val appUpdateManager: AppUpdateManager by lazy(LazyUpdateFactory<AppUpdateManager>(this, 0))
    val updateInfoTask: Task<AppUpdateInfo> by lazy(LazyUpdateFactory<Task<AppUpdateInfo>>(this, 1))
    private val listener = InstallStateListener(this)
    /**
     * registerForActivityResult throws once the activity is STARTED, so it is first read in
     * onCreate.
     */
    val updateLauncher: ActivityResultLauncher<IntentSenderRequest> by lazy(
        LazyUpdateFactory<ActivityResultLauncher<IntentSenderRequest>>(this, 2))
    private val installListener: InstallListener by lazy(LazyUpdateFactory<InstallListener>(this, 3))

    override fun onResume(owner: LifecycleOwner) {
        // Each call fetches new info rather than reusing updateInfoTask.
        val task = appUpdateManager.appUpdateInfo
        task.addOnSuccessListener { UpdateResultHandler(this, 1)(it) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The result launcher can be registered only until the activity starts.
        updateLauncher
        // Adds the install-state listener to the manager's listener registry
        appUpdateManager.registerListener(listener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removes the install-state listener from the manager's listener registry
        appUpdateManager.unregisterListener(listener)
    }

    fun showUpdateSnackbar() {
        val view = activity.findViewById<View>(android.R.id.content)
        val snackbar =
            Snackbar.make(view, activity.getText(R.string.in_app_update_message),
                Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(
            activity.getText(R.string.in_app_update_restart),
            View.OnClickListener { appUpdateManager.completeUpdate() })
        snackbar.setActionTextColor(MaterialColors.getColor(view, androidx.appcompat.R.attr.colorPrimary))
        snackbar.show()
    }

    fun startUpdateFlow(updateInfo: AppUpdateInfo) {
        // The same type that UpdateResultHandler checks with.
        val updateType = if (immediate) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
        try {
            appUpdateManager.startUpdateFlowForResult(
                updateInfo,
                installListener,
                // Options with the update type and asset pack deletion allowed
                AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(true).build(),
                0
            )
        } catch (exception: Exception) {
            Firebase.crashlytics
                .recordException(
                    Throwable("InAppUpdate startUpdateFlowForResult error " + exception.message)
                )
        }
    }
}
