package app.timeout

import O3.g_2
import com.google.android.gms.internal.ads.He
import com.google.android.gms.internal.ads.Ie
import com.google.android.gms.internal.ads.we
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

/**
 * Posts a delayed runnable per token and allows it to be cancelled before it runs.
 */
class TokenTimer {

    @JvmField
    val runnableScheduler: Any

    @JvmField
    val clock: Any

    @JvmField
    val timeoutMillis: Long

    @JvmField
    val lock: Any

    @JvmField
    val runnables: Any

    constructor(runnableScheduler: a1.e_2, clock: a3.c_2) {
        // 90 minutes is 5,400,000 ms.
        val ninetyMinutesInMillis = TimeUnit.MINUTES.toMillis(90)
        this.runnableScheduler = runnableScheduler
        this.clock = clock
        this.timeoutMillis = ninetyMinutesInMillis
        this.lock = Any()
        this.runnables = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Fields hold these unrelated types here, so schedule and cancel, which cast to the first
     * constructor's types, only work on instances built by that constructor.
     */
    constructor(ie: Ie, items: java.util.ArrayList<*>, timeoutMillis: Long, he: He, weValue: we) {
        this.runnableScheduler = ie
        this.clock = items
        this.timeoutMillis = timeoutMillis
        this.lock = he
        this.runnables = weValue
    }

    /**
     * Schedules a delayed runnable for the given token.
     */
    fun schedule(token: a1.y_2) {
        val runnable = g_2(5, this, token)
        // The map entry is written before posting, so a cancel that follows can find the runnable.
        synchronized(lock) { (runnables as LinkedHashMap<Any?, Any?>).put(token, runnable) }
        val scheduler = runnableScheduler as a1.e_2
        val delay = timeoutMillis
        scheduler.a.postDelayed(runnable, delay)
    }

    /**
     * Removes the pending runnable for the given token and cancels it if present.
     */
    fun cancel(token: a1.y_2) {
        val runnable: Runnable?
        synchronized(lock) { runnable = (runnables as LinkedHashMap<Any?, Any?>).remove(token) as Runnable? }
        // Null when the token was never scheduled or was already removed; nothing is done then.
        if (runnable != null) {
            (runnableScheduler as a1.e_2).a.removeCallbacks(runnable)
        }
    }
}
