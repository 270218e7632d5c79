package app.update

import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.e_2
import app.dispatch.DispatchClickListener
import app.drawable.R
import app.theme.ThemeColors
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.f_2
import com.google.android.play.core.appupdate.q
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.elnetra.featuremain.ui.MainActivity

/**
 * activity must be set before any lazy property is first read. The factories read it directly or
 * through appUpdateManager.
 */
class InAppUpdateObserver : e_2 {

    companion object

    lateinit var activity: MainActivity
    var flexible: Boolean = false
    val appUpdateManager: f_2 by lazy(LazyUpdateFactory<f_2>(this, 0))
    private val updateInfoTask: Task<a_2> by lazy(LazyUpdateFactory<Task<a_2>>(this, 1))
    private val listener = InstallStateListener(this)
    /**
     * registerForActivityResult throws once the activity is STARTED, so the first read of this
     * property decides whether creating it succeeds.
     */
    val updateLauncher: ActivityResultLauncher<IntentSenderRequest> by lazy(
        LazyUpdateFactory<ActivityResultLauncher<IntentSenderRequest>>(this, 2))
    private val installListener: InstallListener by lazy(LazyUpdateFactory<InstallListener>(this, 3))

    override fun a(owner: LifecycleOwner) {
        // Each call fetches new info rather than reusing updateInfoTask.
        val task = appUpdateManager.b()
        task.addOnSuccessListener(SoundsListAdapterHelper(UpdateResultHandler(this, 1), 1))
    }

    override fun b(owner: LifecycleOwner) {
        val manager = appUpdateManager
        // Adds the install-state listener to the manager's listener registry
        synchronized(manager) {
            val registry = manager.b
            synchronized(registry) {
                registry.a.u("registerListener")
                if (listener == null) {
                    throw NullPointerException("Registered Play Core listener should not be null.")
                }
                registry.d.add(listener)
                registry.a()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val manager = appUpdateManager
        // Removes the install-state listener from the manager's listener registry
        synchronized(manager) {
            val registry = manager.b
            synchronized(registry) {
                registry.a.u("unregisterListener")
                if (listener == null) {
                    throw NullPointerException("Unregistered Play Core listener should not be null.")
                }
                registry.d.remove(listener)
                registry.a()
            }
        }
    }

    fun showUpdateSnackbar() {
        val view = activity.findViewById<View>(android.R.id.content)
        val snackbar =
            Snackbar.make(view, activity.getText(R.string.in_app_update_message),
                Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction(
            activity.getText(R.string.in_app_update_restart),
            DispatchClickListener(this, 1))
        snackbar.setActionTextColor(ThemeColors.resolveColor(activity, R.attr.colorPrimary))
        snackbar.show()
    }

    fun startUpdateFlow(updateInfo: a_2) {
        // Type 1 in flexible mode and 0 otherwise, matching the type UpdateResultHandler checks
        // with.
        val updateType = if (flexible) 1 else 0
        try {
            // Makes sure the manager is created before the flow starts
            appUpdateManager
            f_2.c(
                updateInfo,
                installListener,
                // Options with the update type and the second flag on, both marked as set
                q().apply {
                    a = updateType
                    c = (c.toInt() or 1 or 2).toByte()
                    b = true
                    c = (c.toInt() or 2).toByte()
                }.a()
            )
        } catch (exception: Exception) {
            Firebase.crashlytics
                .recordException(
                    Throwable("InAppUpdate startUpdateFlowForResult error " + exception.message)
                )
        }
    }
}
