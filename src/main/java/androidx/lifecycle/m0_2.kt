package androidx.lifecycle

abstract class m0_2 {

    companion object {
        @JvmField
        val a = p0.c_2()

        /**
         * Returns the coroutine scope stored on the view model, creating and storing one
         * on first access. Falls back to an empty context when no main dispatcher is available.
         */
        @JvmStatic
        fun a(viewModel: l0_2): p0.a_2 {
            // Every caller locks the same companion object, so two threads reaching a new view
            // model at once cannot each create and store a scope.
            synchronized(a) {
                var scope = viewModel.c("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as p0.a_2?
                if (scope == null) {
                    val context: X6.k_2 = try {
                        A8.L_2.a
                        F8.p_2.a.x()
                    } catch (ignored: T6.j_2) {
                        X6.l_2.G
                    } catch (e: IllegalStateException) {
                        X6.l_2.G
                    }
                    scope = p0.a_2(context.r(A8.j_2.c()))
                    // Stored under the key read above, so later calls return this scope.
                    viewModel.a("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope)
                }
                return scope
            }
        }
    }
}
