package app.update

import app.dispatch.DispatchListener
import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts

/**
 * One lazy initializer per property. kind picks what invoke builds: 0 the manager, 1 the info
 * task, 2 the result launcher, any other index an InstallListener.
 */
class LazyUpdateFactory<T>(private val owner: InAppUpdateObserver, private val kind: Int) :
    () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // The cast to T is unchecked, so each property must pass the index that builds its own
        // type.
        return when (kind) {
            0 -> {
                val context: Context = owner.activity
                InAppUpdateObserver.managerFactory(context)
            }

            1 -> owner.appUpdateManager.appUpdateInfo
            // A declined or failed update is offered again from fresh update info.
            2 -> owner.activity.registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult(), DispatchListener(owner, 2))
            else -> InstallListener(owner)
        } as T
    }
}
