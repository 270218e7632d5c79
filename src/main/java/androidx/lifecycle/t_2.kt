/*
 * Binds context H to lifecycle G: when G.b() is DESTROYED, either at construction or on any later
 * event, H goes to A8.j_2.e with null; the event path first calls G.c(this).
 */
package androidx.lifecycle

class t_2(
        lifecycle: q,
        coroutineContext: X6.k_2
) : r_2(), w_2 {

    @JvmField
    val G: q = lifecycle

    @JvmField
    val H: X6.k_2 = coroutineContext

    init {
        if (lifecycle.b() == p_2.DESTROYED) {
            A8.j_2.e(coroutineContext, null)
        }
    }

    override fun c(source: y_2, event: o_2) {
        val lifecycle = G
        if (lifecycle.b().compareTo(p_2.DESTROYED) <= 0) {
            lifecycle.c(this)
            A8.j_2.e(H, null)
        }
    }

    override fun g(): X6.k_2 {
        return H
    }

}
