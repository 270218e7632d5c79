/*
 * Injects the splash activity's dependencies from the application's component once its context is
 * available, each wrapped with ProviderScopes.lazy, and provides the factory that creates its
 * SplashViewModel from the same component.
 */
package com.elnetra.featurefirst.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.provider.ProviderScopes
import app.splash.SplashViewModel
import com.elnetra.android.Hilt_App

/** Stands for Hilt's generated base: injects the splash's fields from the app's component. */
abstract class Hilt_SplashActivity : AppCompatActivity() {
    var injected = false

    init {
        // The listener fires during creation, before super.onCreate returns to the subclass, so
        // the fields are set by the time subclass code runs.
        addOnContextAvailableListener { inject() }
    }

    private val component get() = (applicationContext as Hilt_App).component

    private fun inject() {
        if (injected) return
        injected = true
        val activity = this as SplashActivity
        activity.appPreferences = ProviderScopes.lazy(component.appPreferences)
        activity.adsManager = ProviderScopes.lazy(component.actionController)
        activity.analyticsManager = ProviderScopes.lazy(component.analyticsManager)
        activity.appOpenAdManager = ProviderScopes.lazy(component.appOpenAdManager)
        activity.remoteConfigRepository = ProviderScopes.lazy(component.appSettings)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            // Only SplashViewModel has an initializer, so this factory fails for any other
            // ViewModel class.
            initializer { SplashViewModel(ProviderScopes.lazy(component.appPreferences), ProviderScopes.lazy(component.analyticsManager)) }
        }
}
