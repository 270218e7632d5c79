/*
 * Model factory whose three entry points all end in p0.b_2.a(modelClass): c converts the n7.d_2
 * with A3.b_2.i, b ignores the extras, and a builds.
 */
package androidx.lifecycle

open class u0_2 : s0_2 {

    override fun a(modelClass: Class<*>): l0_2 {
        return p0.b_2.a(modelClass)
    }

    override fun b(modelClass: Class<*>, extras: o0.d_2): l0_2 {
        return a(modelClass)
    }

    /**
     * Being final, c is changed only by overriding a or b.
     */
    final override fun c(modelClass: n7.d_2, extras: o0.d_2): l0_2 {
        return b(A3.b_2.i(modelClass), extras)
    }

    companion object {
        @JvmField
        var b: u0_2? = null

        @JvmField
        val a = t0_2(0)

        @JvmField
        val c = p0.e_2.a
    }

}
