package com.elnetra.featuremain.ui

import androidx.lifecycle.ViewModelProvider
import app.language.ActivityInjector
import app.main.SoundPlayerState
import com.elnetra.base.ui.BaseFeatureActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import event.ScreenEvent

/**
 * Stands for Hilt's generated base of MainActivity: injects its fields once the context is
 * available ([ActivityInjector] type 4) and builds its view models through the component.
 */
abstract class Hilt_MainActivity<E : ScreenEvent, VM : SoundPlayerState> : BaseFeatureActivity<E, VM>(), GeneratedComponentManagerHolder {
    @JvmField
    var injected = false

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener { ActivityInjector(this, 4).inject(this) }
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
