package permission.ui

import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.permission.Permission
import app.permission.MicrophonePermission
import dialog.NoInternetDialog
import kotlinx.coroutines.launch
import translate.InternetCheckJob
import translate.TranslateRecordFragment

/**
 * The answer to a permission request. [kind] 1: the record screen's microphone; once granted the
 * translation starts, or the offline dialog shows, whose retry checks the connection again.
 */
class PermissionCallback(private val fragment: TranslateRecordFragment, private val kind: Int) : (Permission, Boolean) -> Unit {
    override fun invoke(permission: Permission, granted: Boolean) {
        // Only the microphone's answer starts a recording (the notification request follows it).
        if (kind != 1 || !granted || permission !is MicrophonePermission) return
        if (Analytics.isNetworkAvailable(fragment.requireContext())) {
            fragment.startTranslation()
            return
        }
        val dialog = NoInternetDialog()
        dialog.setOnRetryListener { fragment.lifecycleScope.launch { InternetCheckJob(fragment).run() } }
        dialog.show(fragment.childFragmentManager, NoInternetDialog::class.java.simpleName)
    }
}
