/*
 * Wraps a store, factory and creation extras in one T2.f_2 and fetches models from it by a key
 * built from the class.
 */
package androidx.lifecycle

class w0_2(store: x0_2, factory: s0_2, defaultCreationExtras: o0.c_2) {

    @JvmField
    val a: T2.f_2 = T2.f_2(store, factory, defaultCreationExtras)

    constructor(store: x0_2, factory: s0_2) :
            this(store, factory, o0.a_2.b)

    /**
     * Owners that are j_2 supply their own default extras; any other owner gets o0.a_2.b, as the
     * two-argument store constructor does.
     */
    constructor(owner: y0_2, factory: s0_2) : this(
        owner.viewModelStore,
        factory,
        if (owner is j_2) {
            owner.defaultViewModelCreationExtras
        } else {
            o0.a_2.b
        }
    )

    /**
     * A class whose k() returns x.Foo is looked up under the DefaultKey prefix followed by x.Foo,
     * so repeated calls share one entry; a null k() throws.
     */
    fun a(modelClass: n7.d_2): l0_2 {
        val canonicalName: String = modelClass.k()
            ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels"
            )
        return a.j(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".plus(canonicalName))
    }

    companion object {

        @JvmField
        val b = q0_2(0)

        init {
            p0.e_2.a
        }

    }

}
