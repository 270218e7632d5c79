package breed.detail

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsManager
import app.concurrent.ExecutorProvider
import app.control.ActionController
import app.prefs.AppPreferences
import app.provider.StringResolver
import app.shortcut.AppSettings
import com.elnetra.android.Hilt_App
import dagger.Lazy

/**
 * Base of the feature screens: the app objects they use, given on attach as Hilt's generated
 * fragment base would. [kind] tells the screens apart where they share helpers.
 */
abstract class BaseFragment<VB : ViewBinding, VM : ViewModel>(layoutId: Int, val kind: Int = 0) : Fragment(layoutId) {
    lateinit var appPreferencesLazy: Lazy<AppPreferences>
    lateinit var actionControllerLazy: Lazy<ActionController>
    lateinit var analyticsLazy: Lazy<AnalyticsManager>
    lateinit var appSettingsLazy: Lazy<AppSettings>
    lateinit var executorProviderLazy: Lazy<ExecutorProvider>

    private var injected = false

    fun appPreferences(): AppPreferences = appPreferencesLazy.get()

    fun actionController(): ActionController = actionControllerLazy.get()

    fun analytics(): AnalyticsManager = analyticsLazy.get()

    fun appSettings(): AppSettings = appSettingsLazy.get()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (injected) return
        injected = true
        val component = (context.applicationContext as Hilt_App).component
        appPreferencesLazy = StringResolver.lazy(component.dataStore)
        actionControllerLazy = StringResolver.lazy(component.sessionManager)
        analyticsLazy = StringResolver.lazy(component.executor)
        appSettingsLazy = StringResolver.lazy(component.clientFactory)
        executorProviderLazy = StringResolver.lazy(component.parser)
    }
}
