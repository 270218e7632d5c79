package callbacks

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's result to [resolver]. */
class ResolverSuccessListener(private val resolver: (Any?) -> Any?, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        resolver(result)
    }
}
