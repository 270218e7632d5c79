/*
 * Keeps a StateFlow of connectivity. It starts from a one-time check, and a default-network
 * callback registered on creation then updates it.
 */
package app.work

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import app.analytics.Analytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Follows the device's network connection. */
class NetworkClient(val context: Context, val scope: CoroutineScope) {
    private val state = MutableStateFlow(Analytics.isNetworkAvailable(context))

    /** True while the device is online. */
    val networkStateFlow: StateFlow<Any?> get() = state

    init {
        // Without a ConnectivityManager no callback is registered, and the value stays at its
        // initial check.
        context.getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    state.value = true
                }

                override fun onLost(network: Network) {
                    // Checks again rather than writing false, so a connection that is still up
                    // keeps the value true.
                    state.value = Analytics.isNetworkAvailable(context)
                }
            }
        )
    }
}
