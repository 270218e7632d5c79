package app.update

import android.content.Context
import androidx.activity.result.contract.ActivityResultContracts
import app.dispatch.DispatchListener
import com.google.android.play.core.appupdate.d_2
import com.google.android.play.core.appupdate.f_2
import com.google.android.play.core.appupdate.g_2
import com.google.android.play.core.appupdate.h_2

/**
 * One lazy initializer per property. caseIndex picks what invoke builds: 0 the manager, 1 the info
 * task, 2 the result launcher, any other index an InstallListener.
 */
class LazyUpdateFactory<T>(private val owner: InAppUpdateObserver, private val caseIndex: Int) :
    () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // The cast to T is unchecked, so each property must pass the index that builds its own
        // type.
        return when (caseIndex) {
            0 -> {
                val context: Context = owner.activity
                // One shared component, built from the application context when there is one
                val component: h_2 = synchronized(d_2::class.java) {
                    if (d_2.a == null) {
                        val applicationContext = context.applicationContext
                        val builder = g_2()
                        builder.a = applicationContext ?: context
                        d_2.a = h_2(builder)
                    }
                    d_2.a
                }
                component.G.zza() as f_2
            }

            1 -> owner.appUpdateManager.b()
            2 -> owner.activity.registerForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult(),
                DispatchListener(owner, 2))
            else -> InstallListener(owner)
        } as T
    }
}
