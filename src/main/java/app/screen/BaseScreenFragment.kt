/*
 * Gives every screen the same lifecycle, and every screen is cast to MainHostFragment. On attach
 * it pulls app objects from the application component and fills the injected fields. On view
 * creation it registers the back callback and five flow observers, then sends the screen's first
 * event from its data. Host events go through handleEvent. An event that arrives while the host is
 * not resumed is only flagged, and onViewCreated or onResume later replays the view model's
 * current event. An extension adds child screens to the host's container, keyed by class name.
 */
package app.screen

import app.ads.AdsExtensions
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import ads.admob.ActionControllerImpl
import app.analytics.AnalyticsManager
import app.flow.FlowObserver
import app.main.ActivityBackCallback
import app.navigation.TransitionType
import app.drawable.InAppReviewManager
import app.prefs.AppPreferences
import app.provider.ProviderScopes
import com.elnetra.android.Hilt_App
import app.shortcut.AppSettings
import com.bumptech.glide.Glide
import com.elnetra.base.ui.BaseFeatureActivity
import com.elnetra.featuremain.ui.mainflow.BreedDetailData
import com.elnetra.featuremain.ui.mainflow.SoundPlayerData
import com.elnetra.featuremain.ui.mainflow.TemplateResultData
import dagger.Lazy
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import mainhost.BreedEvent
import mainhost.MainHostEvent
import mainhost.MainHostFragment
import mainhost.PermissionEvent
import mainhost.SoundEvent
import mainhost.TemplateEvent
import mainhost.TranslateEvent

/**
 * Also its own CoroutineScope on the main thread under a SupervisorJob, so one failed child does
 * not cancel the others until onDestroy cancels them all.
 */
abstract class BaseScreenFragment : Fragment, CoroutineScope {

    @Inject
    lateinit var appPreferencesLazy: Lazy<AppPreferences>

    @Inject
    lateinit var actionControllerLazy: Lazy<ActionControllerImpl>

    @Inject
    lateinit var analyticsLazy: Lazy<AnalyticsManager>

    @Inject
    lateinit var appSettingsLazy: Lazy<AppSettings>

    /**
     * Each property resolves its Lazy on first read, so reading one before onAttach throws because
     * the lateinit field is still unset.
     */
    val appPreferences: AppPreferences by lazy { appPreferencesLazy.get() }
    val actionController: ActionControllerImpl by lazy { actionControllerLazy.get() }
    val analytics: AnalyticsManager by lazy { analyticsLazy.get() }
    val appSettings: AppSettings by lazy { appSettingsLazy.get() }

    private val job = SupervisorJob()

    /**
     * Declared after job because coroutineContext reads job; in the other order the scope would be
     * built before job is set.
     */
    private val uiScope = CoroutineScope(coroutineContext)

    val backPressCallback = ActivityBackCallback(this, 2)

    constructor(layoutId: Int) : super(layoutId)

    /**
     * Pops the innermost back stack that holds more than one entry: the child stack first, then
     * the activity's, and calls finishAffinity when neither does. For example, one child entry and
     * three activity entries pops the activity stack. It does nothing while an ad shows, while the
     * activity is finishing or destroyed, or after state is saved, because popping then would
     * throw.
     */
    fun navigateBack() {
        val activity = requireActivity()
        if (AdsExtensions.isAdShowing(activity)) {
            return
        }
        if (requireActivity().isFinishing || requireActivity().isDestroyed || parentFragmentManager.isStateSaved) {
            return
        }
        if (childFragmentManager.backStackEntryCount > 1) {
            childFragmentManager.popBackStack()
        } else if (requireActivity().supportFragmentManager.backStackEntryCount > 1 ) {
            requireActivity().supportFragmentManager.popBackStack()
        } else {
            requireActivity().finishAffinity()
        }
    }

    /** Hands a host event to the host, as its view model's events do. */
    fun handleEvent(event: MainHostEvent) = (this as MainHostFragment).invalidate(event)

    /** View models come from the app's component, as with Hilt's generated fragment base. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    /**
     * Built anew on each read but always with the same job, so every scope made from it ends
     * together when onDestroy cancels that job.
     */
    final override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.i("AppScreen", "${javaClass.simpleName} onAttach")
        inject(context)
    }

    /** Gives the screen the app's objects once, as Hilt's generated fragment base would. */
    private fun inject(context: Context) {
        // The fields outlive a detach, so a later attach keeps the objects from the first one; the
        // cast to Hilt_App throws for any other application class.
        if (::appPreferencesLazy.isInitialized) return
        val component = (context.applicationContext as Hilt_App).component
        appPreferencesLazy = ProviderScopes.lazy(component.appPreferences)
        actionControllerLazy = ProviderScopes.lazy(component.actionController)
        analyticsLazy = ProviderScopes.lazy(component.analyticsManager)
        appSettingsLazy = ProviderScopes.lazy(component.appSettings)
        (this as MainHostFragment).inAppReviewManager = component.inAppReviewManager.get() as InAppReviewManager
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Log.i("AppScreen", "${javaClass.simpleName} onCreate")
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Work launched in this screen's own scope ends with it.
        job.cancel()
        Log.i("AppScreen", "${javaClass.simpleName} onDestroy")
    }

    override fun onDestroyView() {
        try {
            // Any exception from Glide is ignored so that super.onDestroyView still runs.
            Glide.with(this@BaseScreenFragment).onDestroy()
        } catch (e: Exception) {
        }
        super.onDestroyView()
        Log.i("AppScreen", "${javaClass.simpleName} onDestroyView")
    }

    final override fun onDetach() {
        super.onDetach()
        Log.i("AppScreen", "${javaClass.simpleName} onDetach")
    }

    final override fun onPause() {
        super.onPause()
        Log.i("AppScreen", "${javaClass.simpleName} onPause")
    }

    /**
     * Marks the host resumed, then replays an event that was flagged while it was not. The flag is
     * cleared before handling so the same event is not replayed twice.
     */
    final override fun onResume() {
        super.onResume()
        Log.i("AppScreen", "${javaClass.simpleName} onResume")
        val host = this as MainHostFragment
        host.viewModel.isResumed = true
        if (host.viewModel.hasPendingEvent) {
            host.viewModel.hasPendingEvent = false
            val event = host.viewModel.currentEvent
            host.handleEvent(event as MainHostEvent)
        }
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.i("AppScreen", "${javaClass.simpleName} onSaveInstanceState")
    }

    public override fun onStart() {
        super.onStart()
        Log.i("AppScreen", "${javaClass.simpleName} onStart")
    }


    /**
     * isResumed is cleared here rather than in onPause, so events that arrive between pause and
     * stop are still handled at once; from stop on they are only flagged.
     */
    final override fun onStop() {
        val host = this as MainHostFragment
        host.viewModel.isResumed = false
        Glide.with(this@BaseScreenFragment).onStop()
        super.onStop()
        Log.i("AppScreen", "${javaClass.simpleName} onStop")
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (bundle == null) {
            Log.i("AppScreen", "${javaClass.simpleName} onViewCreated savedInstanceState is null")
        } else {
            Log.i("AppScreen", "${javaClass.simpleName} onViewCreated savedInstanceState is non null")
        }
        // Bound to the view's lifecycle, so the callback is removed when the view is destroyed and
        // added again with the next view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)

        val host = this as MainHostFragment
        // The kind number selects what AppScreenObserver does: 0 delivers host events, 2 refreshes
        // ads after config changes, 3 logs results, and 1 and 4 only collect.
        FlowObserver.observe(viewLifecycleOwner, host.viewModel.eventFlow, Lifecycle.State.CREATED, AppScreenObserver(0, this))
        FlowObserver.observe(viewLifecycleOwner, actionController.screenStateFlow, Lifecycle.State.STARTED, AppScreenObserver(1, this))
        FlowObserver.observe(viewLifecycleOwner, appSettings.configChanges, Lifecycle.State.RESUMED, AppScreenObserver(2, this))
        val activity = requireActivity() as BaseFeatureActivity<*, *>
        FlowObserver.observe(viewLifecycleOwner, activity.viewModel.uiResources, Lifecycle.State.STARTED, AppScreenObserver(3, this))
        FlowObserver.observe(viewLifecycleOwner, actionController.placeAdClicks, Lifecycle.State.CREATED, AppScreenObserver(4, this))

        // The first event is sent only on a fresh creation; after a restore it is not sent again,
        // and only a pending event below is replayed.
        if (bundle == null) {
            // SOUND_PLAYER, TEMPLATE_RESULT and BREED_DETAIL need their data set, or the !! throws
            // a NullPointerException.
            when (host.screenName) {
                Screen.TRANSLATE_RECORD.name -> {
                    host.handleEvent(TranslateEvent(translateType = host.translateType))
                }
                Screen.SOUND_PLAYER.name -> {
                    (host.soundPlayerData as SoundPlayerData?)!!.apply {
                        host.handleEvent(SoundEvent(soundFileName = path, soundResId = itemId, isOpenFromResult = isFavor, title = title))
                    }
                }
                Screen.TEMPLATE_RESULT.name -> {
                    (host.templateResultData as TemplateResultData?)!!.apply {
                        host.handleEvent(TemplateEvent(dogState = isDog, repeatState = repeat, resIconState = resIcon, resLabelState = resLabel, fileName = fileName))
                    }
                }
                Screen.PERMISSION.name -> host.handleEvent(PermissionEvent)
                Screen.BREED_DETAIL.name -> {
                    (host.breedDetailData as BreedDetailData?)!!.apply {
                        host.handleEvent(BreedEvent(breedStringId = breedStringId, breedName = breedName))
                    }
                }
                else -> {}
            }
        }
        // Replays a pending event as soon as the view exists, without waiting for onResume, which
        // then finds the flag already cleared.
        if (host.viewModel.hasPendingEvent) {
            host.viewModel.hasPendingEvent = false
            val event = host.viewModel.currentEvent
            host.handleEvent(event as MainHostEvent)
        }
    }
}

/**
 * Keeps at most one instance of each class on the child back stack. If a fragment tagged with the
 * class name exists, it is popped along with every entry above it, then the new one is added under
 * the same tag and back-stack name. For example, a stack of A, B, C becomes A before B is added
 * again, giving A, B. commitAllowingStateLoss lets this run after state is saved, but that change
 * is not kept in the saved state.
 */
fun MainHostFragment.addChildFragment(fragment: Fragment, transition: TransitionType) {
    childFragmentManager.also {
        if (it.findFragmentByTag(fragment.javaClass.name) != null) {
            it.popBackStackImmediate(fragment.javaClass.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val transaction = it.beginTransaction()
        transition.applyTo(transaction)
        transaction.setReorderingAllowed(true)
        transaction.add(containerId, fragment, fragment.javaClass.name)
        transaction.addToBackStack(fragment.javaClass.name)
        transaction.commitAllowingStateLoss()
    }
}
