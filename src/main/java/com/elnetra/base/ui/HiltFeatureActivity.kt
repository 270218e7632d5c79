package com.elnetra.base.ui

import androidx.lifecycle.ViewModelProvider
import app.language.ActivityInjector
import app.main.ScreenViewModel
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import event.ScreenEvent

/**
 * What Hilt's generated activity bases share: the activity's fields are injected once the context
 * is available ([ActivityInjector] of [injectorType]), and its view models are built through the
 * component.
 */
abstract class HiltFeatureActivity<E : ScreenEvent, VM : ScreenViewModel>(injectorType: Int) :
    BaseFeatureActivity<E, VM>(), GeneratedComponentManagerHolder {
    @JvmField
    var injected = false

    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener { ActivityInjector(this, injectorType).inject(this) }
    }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
