/*
 * Adapts ConnectivityManager callbacks to one of several targets, chosen by kind. Kind 0 refreshes
 * a NetworkHolder's dependency when the network becomes available or unblocked. Kind 1 rewrites
 * fields of the SoundsAdapter value held in a NetworkMonitor's _state. Kinds 2 and 3 pass an
 * availability flag to tF and o_2. Callbacks that a kind does not handle fall through to the base
 * NetworkCallback.
 */
package app.network

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.drawable.NetworkMonitor
import app.drawable.SoundsAdapter
import com.google.android.gms.internal.ads.tF
import com.google.android.play.core.appupdate.o_2

class NetworkCallbackAdapter(private val target: Any, private val kind: Int) :
    ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        when (kind) {
            0 -> {
                (target as NetworkHolder).dependency.refresh()
            }
            1 -> {
                val _state = (target as NetworkMonitor)._state
                // Compare-and-set retry loop. If another callback replaces the value between the
                // read and compareAndSet, the set fails and the loop rereads, so neither update is
                // lost. The copy changes only isAvailable and keeps the other fields.
                while (true) {
                    val state = _state.value as SoundsAdapter
                    val trigger = state.copy(isAvailable = true)
                    if (_state.compareAndSet(state, trigger)) break
                }
            }
            2 -> {
                tF.b(target as tF, true)
            }
            else -> (target as o_2).g(true)
        }
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        when (kind) {
            0 -> {
                // Kind 0 refreshes only when the network becomes unblocked. A change to blocked
                // does nothing.
                if (!blocked) {
                    (target as NetworkHolder).dependency.refresh()
                }
            }
            1 -> {
                val state = (target as NetworkMonitor)._state
                while (true) {
                    val state1 = state.value as SoundsAdapter
                    val trigger = state1.copy(isLocalNetworkAccessBlocked = blocked)
                    if (state.compareAndSet(state1, trigger)) break
                }
            }
            else -> super.onBlockedStatusChanged(network, blocked)
        }
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        // Only kind 1 tracks capabilities. Every other kind ignores the change beyond the base
        // behavior.
        when (kind) {
            1 -> {
                val _state = (target as NetworkMonitor)._state
                while (true) {
                    val state = _state.value as SoundsAdapter
                    val trigger = state.copy(capabilities = networkCapabilities)
                    if (_state.compareAndSet(state, trigger)) {
                        break
                    }
                }
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLost(network: Network) {
        when (kind) {
            1 -> {
                val state = (target as NetworkMonitor)._state
                while (true) {
                    val state1 = state.value as SoundsAdapter
                    // On loss, capabilities are cleared along with availability, so no stale
                    // capabilities remain while the flag reads false.
                    val trigger = state1.copy(capabilities = null, isAvailable = false)
                    if (state.compareAndSet(state1, trigger)) break
                }
            }
            2 -> tF.b(target as tF, false)
            3 -> (target as o_2).g(false)
            else -> super.onLost(network)
        }
    }

    override fun onUnavailable() {
        when (kind) {
            1 -> {
                val state = (target as NetworkMonitor)._state
                while (true) {
                    val state1 = state.value as SoundsAdapter
                    // onUnavailable resets kind 1 state the same way as onLost.
                    val trigger = state1.copy(capabilities = null, isAvailable = false)
                    if (state.compareAndSet(state1, trigger)) {
                        break
                    }
                }
            }
            else -> super.onUnavailable()
        }
    }
}
