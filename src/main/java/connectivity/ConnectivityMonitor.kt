/*
 * Holds three untyped fields whose meaning depends on the constructor, so one class serves as a
 * network monitor, a Boolean SharedPreferences property delegate and an ads callback. In the
 * monitor role, getInstance creates one shared instance, and registerNetworkCallback registers the
 * holder's default-network callback once there are consumers. In the delegate role, getValue and
 * setValue use a key computed from the property. Calling a method on an instance built for another
 * role fails with ClassCastException.
 */
package connectivity

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.util.Log
import com.google.android.gms.internal.ads.BE
import com.google.android.gms.internal.ads.FE
import com.google.android.gms.internal.ads.IJ
import com.google.android.gms.internal.ads.Ik
import com.google.android.gms.internal.ads.V4_2
import com.google.android.gms.internal.ads.e5
import com.google.android.gms.internal.ads.g5_2
import com.google.android.gms.internal.ads.mJ
import com.google.android.gms.internal.ads.sL
import com.google.android.gms.internal.ads.zk
import java.lang.ref.WeakReference
import java.util.HashSet
import kotlin.reflect.KProperty
import lookup.ContextSupplier
import suppliers.MemoizedSupplier

/**
 * Shared holder used in several roles: a connectivity monitor singleton, a boolean
 * preference delegate and an ads callback; the meaning of the fields depends on the constructor used.
 */
class ConnectivityMonitor : mJ, sL<Any?> {

    /**
     * consumers is a HashSet, a property-to-key function, a String or a BE. networkCallback is a
     * NetworkCallbackHolder, SharedPreferences, Ik or FE. isConnectedToNetwork means "callback
     * registered", a default value, or a flag.
     */
    @JvmField
    val consumers: Any?

    @JvmField
    val networkCallback: Any?

    @JvmField
    var isConnectedToNetwork: Boolean = false

    /**
     * Stores the values unchanged. flag becomes the getValue default, the attach choice in zza_3,
     * or the h() trigger in zzb and zza.
     */
    constructor(primary: Any?, secondary: Any?, flag: Boolean) {
        networkCallback = primary
        consumers = secondary
        isConnectedToNetwork = flag
    }

    constructor(source: V4_2) {
        networkCallback = source.E()
        isConnectedToNetwork = source.H()
        consumers = source.C()
        source.D()
    }

    constructor(label: String?) {
        networkCallback = label
        isConnectedToNetwork = false
        consumers = e5.D()
        g5_2.zza
    }

    /**
     * In the monitor role, isConnectedToNetwork stays false until registerNetworkCallback
     * succeeds.
     */
    constructor(context: Context) {
        consumers = HashSet<Any?>()
        val contextSupplier = ContextSupplier(context, 10)
        val supplier = MemoizedSupplier(contextSupplier)
        val listener = ConnectivityChangeListener(this)
        networkCallback = NetworkCallbackHolder(supplier, listener)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: ConnectivityMonitor? = null

        @JvmStatic
        fun getInstance(context: Context): ConnectivityMonitor {
            // Double-checked locking: the volatile field lets the unlocked check skip the lock
            // after creation, and the second check keeps racing threads from creating two
            // instances.
            if (instance == null) {
                synchronized(ConnectivityMonitor::class.java) {
                    if (instance == null) {
                        instance = ConnectivityMonitor(context.applicationContext)
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * With a flag of true, this returns true until false is stored under the key.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        @Suppress("UNCHECKED_CAST")
        val key = (consumers as (KProperty<*>) -> Any?)(property) as String?
        val defaultValue = isConnectedToNetwork
        return (networkCallback as SharedPreferences).getBoolean(key, defaultValue)
    }

    fun registerNetworkCallback() {
        // Runs only while unregistered and with at least one consumer, so a call after a
        // successful registration does nothing.
        if (!isConnectedToNetwork && !(consumers as HashSet<*>).isEmpty()) {
            val holder = networkCallback as NetworkCallbackHolder
            val supplier = holder.connectivityManagerSupplier as MemoizedSupplier
            val activeNetwork = (supplier.get() as ConnectivityManager).activeNetwork
            var registered = false
            holder.connected = activeNetwork != null
            try {
                (supplier.get() as ConnectivityManager).registerDefaultNetworkCallback(
                    holder.networkCallback as DefaultNetworkCallback
                )
                registered = true
            } catch (e: RuntimeException) {
                if (Log.isLoggable("ConnectivityMonitor", Log.WARN)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e)
                }
            }
            // If registration threw, the flag stays false and the next call tries again.
            isConnectedToNetwork = registered
        }
    }

    /**
     * A non-Boolean value throws ClassCastException, and apply() writes to disk asynchronously.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Any?) {
        val booleanValue = value as Boolean
        @Suppress("UNCHECKED_CAST")
        val key = (consumers as (KProperty<*>) -> Any?)(property) as String?
        (networkCallback as SharedPreferences).edit().putBoolean(key, booleanValue).apply()
    }

    /**
     * The session is passed to zk only when the flag is set. A WeakReference to the result is
     * added to session.b0, which therefore does not keep the result alive.
     */
    override fun zza_3(): IJ {
        val attach = isConnectedToNetwork
        val session = networkCallback as Ik
        val attachedSession = if (attach) session else null
        val settings = session.L
        zk.Z
        val created = zk(consumers as String?, attachedSession, settings.d, settings.e, settings.h)
        val reference = WeakReference(created)
        session.b0.add(reference)
        return created
    }

    override fun zzb(result: Any?) {
        val state = consumers as BE
        state.u(true)
        val tracker = networkCallback as FE
        tracker.a(state)
        if (isConnectedToNetwork) {
            tracker.h()
        }
    }

    /**
     * Acts only when state.zzk() is true; otherwise the error is dropped and the tracker is not
     * called.
     */
    override fun zza(error: Throwable) {
        val state = consumers as BE
        if (state.zzk()) {
            state.d(error)
            state.u(false)
            val tracker = networkCallback as FE
            tracker.a(state)
            if (isConnectedToNetwork) {
                tracker.h()
            }
        }
    }
}
