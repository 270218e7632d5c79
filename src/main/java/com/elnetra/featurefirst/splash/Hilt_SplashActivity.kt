package com.elnetra.featurefirst.splash

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.provider.StringResolver
import app.splash.SplashViewModel
import com.elnetra.android.Hilt_App

/** Stands for Hilt's generated base: injects the splash's fields from the app's component. */
abstract class Hilt_SplashActivity : AppCompatActivity() {
    var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    private val component get() = (applicationContext as Hilt_App).component

    private fun inject() {
        if (injected) return
        injected = true
        val activity = this as SplashActivity
        activity.appPreferences = StringResolver.lazy(component.dataStore)
        activity.adsManager = StringResolver.lazy(component.sessionManager)
        activity.analyticsManager = StringResolver.lazy(component.executor)
        activity.appOpenAdManager = StringResolver.lazy(component.scheduler)
        activity.remoteConfigRepository = StringResolver.lazy(component.clientFactory)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer { SplashViewModel(StringResolver.lazy(component.dataStore), StringResolver.lazy(component.executor)) }
        }
}
