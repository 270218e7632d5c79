package com.elnetra.android

import app.context.ContextModule
import app.di.ApplicationComponentImpl
import app.di.ModuleHolder
import app.modules.ConfigModule
import app.modules.SettingsModule
import com.elnetra.base.BaseApp

/** Stands for Hilt's generated base of [App]: creates the app-wide component. */
abstract class Hilt_App : BaseApp() {
    val component: ApplicationComponentImpl by lazy {
        val modules = ModuleHolder(0)
        ApplicationComponentImpl(
            modules.config ?: ConfigModule(),
            modules.context ?: ContextModule(this),
            modules.settings ?: SettingsModule(),
        )
    }

    override fun onCreate() {
        component
        super.onCreate()
    }
}
