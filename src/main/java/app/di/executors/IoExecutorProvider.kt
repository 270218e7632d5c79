/*
 * Gets an Executor from the container through g with an s_2 of c_2 and Executor, and returns it
 * wrapped in a new Z_2.
 */
package app.di.executors

import A8.Z_2
import E2.h_2
import H3.c_2
import N3.f_2
import N3.s_2
import java.util.concurrent.Executor

object IoExecutorProvider : f_2 {
    override fun a(container: h_2): Any? {
        val executor: Executor =
            container.g(s_2(c_2::class.java, Executor::class.java))
        return Z_2(executor)
    }
}
