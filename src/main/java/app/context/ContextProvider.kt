/*
 * Supplies the module's application as the Context that bindings receive.
 */
package app.context

import android.content.Context

object ContextProvider {
    @JvmStatic
    fun provideContext(module: ContextModule): Context = module.application
}
