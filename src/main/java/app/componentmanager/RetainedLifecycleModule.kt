/*
 * Each call gives a retained component a new RetainedLifecycleImpl.
 */
package app.componentmanager

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

object RetainedLifecycleModule {
    @JvmStatic
    fun provideLifecycle(): Any = RetainedLifecycleImpl()
}
