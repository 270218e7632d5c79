package app.screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsManager
import app.audio.AudioEngine
import app.base.PlaceholderType
import app.concurrent.ExecutorProvider
import app.control.ActionController
import app.layout.OkLayoutInflater
import app.main.ActivityBackCallback
import app.main.ScreenViewModel
import app.prefs.AppPreferences
import app.provider.ProviderScopes
import app.shortcut.AppSettings
import app.work.NetworkClient
import com.elnetra.android.Hilt_App
import com.elnetra.base.R
import com.elnetra.base.ui.BaseFeatureActivity
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import mainhost.MainHostFragment

/**
 * Base of the screens shown as fragments: the app objects they use (injected on attach), the
 * loading view shown while the real layout inflates in the background, then the steps the
 * screens fill in: binding, views, observers, listeners and ads.
 */
abstract class ScreenFragment<VM : ScreenViewModel>(private val layoutId: Int) : Fragment() {
    lateinit var appPreferencesLazy: Lazy<AppPreferences>
    lateinit var adsManagerLazy: Lazy<ActionController>
    lateinit var analyticsManagerLazy: Lazy<AnalyticsManager>
    lateinit var remoteConfigRepositoryLazy: Lazy<AppSettings>
    lateinit var networkConnectionManagerLazy: Lazy<NetworkClient>
    lateinit var appExecutorsLazy: Lazy<ExecutorProvider>
    lateinit var soundHelperLazy: Lazy<AudioEngine>

    /** The screen's binding, set once its layout is inflated. */
    var viewBinding: ViewBinding? = null

    open val binding: ViewBinding? get() = viewBinding

    /** The screen was in multi-window mode at the last check. */
    var wasInMultiWindow = false

    private var injected = false

    abstract val viewModel: VM

    /** Makes the screen's binding from its inflated layout. */
    abstract fun getBindingFactory(): (View) -> ViewBinding

    fun binding(): ViewBinding = viewBinding!!

    private val adsManager by lazy(FragmentDependencyProvider(this, 1))
    private val analyticsTracker by lazy(FragmentDependencyProvider(this, 2))

    fun actionController(): ActionController = adsManager as ActionController

    fun analyticsManager(): AnalyticsManager = analyticsTracker as AnalyticsManager

    /** The controller that shows the screen's banner. */
    val bannerOwner: ActionController get() = actionController()

    open fun getLoadingLayoutId(): Int = R.layout.layout_loading_view_transparent

    /** The screen, for analytics and for ads that depend on it. */
    open fun defaultScreenType(): Screen = Screen.NONE

    open val screenType: Screen get() = defaultScreenType()

    open val placeholderType: PlaceholderType get() = PlaceholderType.SHIMMER

    /** The position of the screen's ad among others of its place. */
    open val introductionPosition: Int get() = 0

    open fun isBannerEnabled(): Boolean = true

    open fun isInterstitialEnabled(): Boolean = true

    open fun setupViews() {
        loadBackground()
    }

    open fun setupObservers() {
        observeState()
        observeFlows()
    }

    open fun setupListeners() {
        bindListeners()
        if (isBannerEnabled()) loadBottomBanner()
        loadAd()
    }

    open fun loadBackground() {}

    open fun bindListeners() {}

    open fun observeState() {}

    open fun observeFlows() {}

    /** Loads the screen's own ad. */
    open fun loadAd() {}

    /** Shows the screen's own ad. */
    open fun showAd() {}

    open fun loadBottomBanner() {}

    open fun showBottomBanner() {}

    /** Applies an ad state the controller sent. */
    open fun bindState(event: Any?) {}

    /** Lays the screen out again (after a change to multi-window mode). */
    open fun refreshLayout() {}

    open fun handleResume() {
        viewModel.isResumed = true
        if (isBannerEnabled()) showBottomBanner()
        showAd()
    }

    open fun handlePause() {
        // A screen over the home's host shares the host's view model: the host, still resumed,
        // keeps handling its events.
        if (viewModel !== (parentFragment as? MainHostFragment)?.viewModel) viewModel.isResumed = false
    }

    open fun handleStop() {}

    open fun handleDestroy() {
        viewBinding = null
    }

    open fun handleBackPressed() = navigateBack()

    /**
     * Back from the activity: a page of the home that a screen covers hands it to that screen, as
     * the pages of a host opened for a screen register their callbacks after it.
     */
    fun dispatchBack() {
        val host = generateSequence(parentFragment) { it.parentFragment }.firstOrNull { it is MainHostFragment }
        val top = host?.childFragmentManager?.findFragmentById(R.id.main_host_container)
        if (top is ScreenFragment<*> && top !== this && top.isResumed) top.handleBackPressed() else handleBackPressed()
    }

    /**
     * Closes this screen: the child stack first, then the stack of the screen it is shown over
     * (the home's host), then the activity's; with none left, the activity's own back step.
     */
    open fun navigateBack() {
        val activity = requireActivity()
        if (activity.isFinishing || activity.isDestroyed || parentFragmentManager.isStateSaved) return
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        } else if (parentFragment != null && parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
        } else if (activity.supportFragmentManager.backStackEntryCount > 1) {
            activity.supportFragmentManager.popBackStack()
        } else {
            (activity as? BaseFeatureActivity<*, *>)?.handleBackPressed() ?: activity.finish()
        }
    }

    /** The window went into or out of multi-window mode: lay the screen out again on entering. */
    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        FragmentCallback(this, 0)(isInMultiWindowMode)
    }

    /** View models come from the app's component, as with Hilt's generated fragment base. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /** Gives the screen the app's objects, as Hilt's generated fragment base would. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (injected) return
        injected = true
        val component = (context.applicationContext as Hilt_App).component
        appPreferencesLazy = ProviderScopes.lazy(component.appPreferences)
        adsManagerLazy = ProviderScopes.lazy(component.actionController)
        analyticsManagerLazy = ProviderScopes.lazy(component.analyticsManager)
        remoteConfigRepositoryLazy = ProviderScopes.lazy(component.appSettings)
        networkConnectionManagerLazy = ProviderScopes.lazy(component.networkClient)
        appExecutorsLazy = ProviderScopes.lazy(component.executorProvider)
        soundHelperLazy = ProviderScopes.lazy(component.audioEngine)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLoadingLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A screen whose layout is its loading view inflates its own views.
        if (layoutId == getLoadingLayoutId()) return
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ActivityBackCallback(this, 1))
        // A restored screen inflates at once, so that its views take back their saved state (a
        // pager the pages that the FragmentManager restores).
        if (savedInstanceState != null) {
            ScreenSetupContinuation(this, view, null).invoke(layoutInflater.inflate(layoutId, view as? ViewGroup, false), null)
            return
        }
        @Suppress("UNCHECKED_CAST")
        (FragmentDependencyProvider(this, 7)() as OkLayoutInflater).inflateInBackground(
            layoutId, view as? ViewGroup,
            ScreenSetupContinuation(this, view, null) as suspend (View) -> Unit
        )
    }
}
