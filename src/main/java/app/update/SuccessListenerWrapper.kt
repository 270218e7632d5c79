package app.update

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/** Hands a task's result to [handler]; [kind] 0 is the update info. */
class SuccessListenerWrapper(private val handler: (AppUpdateInfo) -> Unit, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) = handler(result as AppUpdateInfo)
}
