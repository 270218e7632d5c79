/*
 * When invoked, returns a value chosen by kind. Kind 0 gives an AppLayoutInflater for an
 * OkLayoutInflater's context, kind 1 gives the FirebaseAnalytics instance for an
 * ActionControllerImpl's context, and any other kind gives an iterator over an Iterable owner.
 */
package app.layout

import ads.admob.ActionControllerImpl
import com.google.firebase.analytics.FirebaseAnalytics

class DelegateSupplier(private val owner: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> AppLayoutInflater((owner as OkLayoutInflater).context)
            1 -> FirebaseAnalytics.getInstance(
                (owner as ActionControllerImpl).context
            )
            else -> (owner as Iterable<*>).iterator()
        }
    }
}
