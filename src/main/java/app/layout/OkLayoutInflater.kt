/*
 * Inflates layouts on an IO-dispatched coroutine scope and delivers each view to its callback on
 * the main thread. If background inflation throws a RuntimeException, it inflates again on the
 * main thread. The inflater is created lazily from the context that attachLifecycle stores, and
 * both constructors call attachLifecycle. The instance registers itself on a fragment's view
 * lifecycle or on the context's own lifecycle. On ON_DESTROY it cancels the shared SupervisorJob,
 * which stops pending inflations and callbacks.
 */
package app.layout

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class OkLayoutInflater : LifecycleEventObserver {

    public constructor(fragment: Fragment) {
        // The fragment must be set before attachLifecycle runs, or its view lifecycle would not be
        // chosen. requireContext and viewLifecycleOwner throw if the fragment is not attached or
        // has no view yet.
        this.fragment = fragment
        attachLifecycle(fragment.requireContext())
    }

    public constructor(activity: AppCompatActivity) {
        attachLifecycle(activity)
    }

    public fun inflateInBackground(
        resId: Int,
        parent: ViewGroup?,
        callback: suspend (view: View) -> Unit
    ) {
        scope.launch {
            val view = try {
                // attachToRoot is false, so the parent only supplies layout params and the view is
                // never added to it.
                inflater.value.inflate(resId, parent, false)
            } catch (t: RuntimeException) {
                Log.e(
                    "OkLayoutInflater",
                    "The background thread failed to inflate. " +
                        "Inflation falls back to the main thread. " +
                        "Error message=${t.message}"
                )
                // The retry is not caught. A second failure on the main thread cancels this
                // coroutine only, because the job is a SupervisorJob.
                withContext(Dispatchers.Main) {
                    inflater.value.inflate(resId, parent, false)
                }
            }
            // The callback always runs on the main thread, whichever dispatcher produced the view.
            withContext(Dispatchers.Main) {
                callback.invoke(view)
            }
        }
    }

    public fun attachLifecycle(context: Context) {
        this.context = context

        // A fragment takes priority over the context. Without any lifecycle nothing cancels the
        // job automatically.
        val lifeCycle: Lifecycle? = when {
            fragment != null -> fragment!!.viewLifecycleOwner.lifecycle
            context is LifecycleOwner -> context.lifecycle
            else -> null
        }

        if (lifeCycle != null) {
            lifeCycle.addObserver(this)
        } else {
            Log.d(
                "OkLayoutInflater",
                "Current context does not seem to have a Lifecycle, " +
                    "make sure to call `cancel()` in your onDestroy or other appropriate lifecycle callback."
            )
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // A null cause makes cancel use a default CancellationException.
            val cause: CancellationException? = null
            (job).cancel(cause)
            for (child in job.children) {
                child.cancel(cause)
            }
        }
    }

    lateinit var context: Context

    /**
     * A supervisor job keeps one failed inflation from cancelling the other inflations running in
     * the same scope.
     */
    private val job: Job = SupervisorJob()

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    private var fragment: Fragment? = null

    /**
     * The inflater is built on first inflation through DelegateSupplier kind 0, which reads
     * context. That read throws if attachLifecycle has not yet set context.
     */
    private val inflater: Lazy<AppLayoutInflater> = lazy {
        DelegateSupplier(this, 0)() as AppLayoutInflater
    }

    companion object {
        const val defaultCount: Int = 0
    }
}
