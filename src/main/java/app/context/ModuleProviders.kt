/*
 * Hands bindings the module's application and the coroutine scope that SettingsModule provides.
 */
package app.context

import android.app.Application
import app.modules.SettingsModule
import kotlinx.coroutines.CoroutineScope

object ModuleProviders {
    @JvmStatic
    fun application(module: ContextModule): Application = module.application

    @JvmStatic
    fun scope(module: SettingsModule): CoroutineScope = module.provideScope()
}
