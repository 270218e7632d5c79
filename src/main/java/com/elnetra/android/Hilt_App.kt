/*
 * Builds the app-wide dependency component lazily, at most once, and hands it to Hilt's runtime
 * through a component manager. onCreate reads the component before the base class runs, so it
 * exists before later startup code asks for it.
 */
package com.elnetra.android

import app.context.ContextModule
import app.di.ApplicationComponentImpl
import app.di.ModuleHolder
import app.modules.ConfigModule
import app.modules.SettingsModule
import com.elnetra.base.BaseApp
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Stands for Hilt's generated base of [App]: creates the app-wide component, which Hilt's runtime
 * finds here for the activities and fragments.
 */
abstract class Hilt_App : BaseApp(), GeneratedComponentManagerHolder {
    val component: ApplicationComponentImpl by lazy {
        // A module slot the holder leaves null falls back to a new default module, and the context
        // module gets this application.
        val modules = ModuleHolder(0)
        ApplicationComponentImpl(
            modules.config ?: ConfigModule(),
            modules.context ?: ContextModule(this),
            modules.settings ?: SettingsModule(),
        )
    }

    /**
     * The manager's supplier reads the lazy property, so asking the manager first also builds the
     * component.
     */
    private val componentManager = ApplicationComponentManager { component }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        component
        super.onCreate()
    }
}
