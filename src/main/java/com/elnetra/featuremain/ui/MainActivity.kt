/*
 * Hosts the main flow: it builds its root from a view binding, opens the home host fragment, and
 * routes every MainEvent through handleEvent into fragment transactions, intents, a rate dialog or
 * a store review. The host and TranslateFragment are found again by their class names, used as
 * fragment tags and back-stack names, so branches such as BackToHomeAction and
 * BackToTranslateAction can pop back to them. State is shared through the base class's preferences
 * and BaseApp's globals. onCreate also registers an in-app update observer, which runs in
 * immediate mode when the remote config forces an update.
 */
package com.elnetra.featuremain.ui

import com.elnetra.base.FirstOpenStep
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.elnetra.base.BaseApp
import dagger.hilt.android.AndroidEntryPoint
import feature.FeatureFragment
import featuremain.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import mainbinding.ActivityHomeBinding
import app.analytics.Analytics
import app.drawable.InAppReviewManager
import app.mainflow.BackToHomeAction
import app.mainflow.MainEvent
import mainflow.BackToTranslateAction
import mainflow.NavigateBackAction
import mainflow.OpenFeatureAction
import app.mainflow.OpenMainFlowAction
import mainflow.OpenPrivacyPolicyAction
import mainflow.OpenTranslateAction
import main.MainLauncher
import app.mainflow.PagerViewModel
import app.permission.MicrophonePermission
import app.permission.isGranted
import mainflow.RateAppAction
import mainflow.ShareAppAction
import mainhost.MainHostFragment
import app.navigation.TransitionType
import rate.RateDialog
import app.screen.Screen
import translate.TranslateFragment
import app.update.InAppUpdateObserver
import app.update.UpdateResultHandler

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainEvent, PagerViewModel>() {
    companion object{
        const val DEFAULT_FLAG = 0
    }
    override val viewModel: PagerViewModel by viewModels()
    override val layoutId: Int = R.layout.activity_home
    /**
     * JvmName makes the getter show up as getFeatureContainerId to Java callers.
     */
    @get:JvmName("getFeatureContainerId")
    val containerId: Int = R.id.main_feature_container

    @Inject
    lateinit var inAppReviewManager: InAppReviewManager
    /**
     * onCreate sets its activity and update mode before adding it as a lifecycle observer.
     */
    private val inAppUpdateObserver = InAppUpdateObserver()

    /**
     * Created on first access from the main thread, so no locking is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityHomeBinding.inflate(layoutInflater)
    }

    override fun createRootView(): View {
        setContentView(binding.root)
        return binding.root
    }

    /** Home; on its first start, while the microphone is not granted, with the permission screen over it once. */
    override fun openDefaultScreen() {
        // Example: on a first start with the flag false and the microphone denied, askPermission
        // is true and the flag is stored. A later start then opens Screen.MAIN even if the
        // microphone is still denied.
        val askPermission = !preferences.isShowPermissionScreen && !isGranted(this, MicrophonePermission)
        if (askPermission) preferences.isShowPermissionScreen = true
        handleEvent(OpenMainFlowAction(if (askPermission) Screen.PERMISSION else Screen.MAIN))
        // Opened from the Translate shortcut: the translator, over the home.
        if (intent?.getStringExtra(MainLauncher.EXTRA_ENTRY_POINT) == Screen.TRANSLATOR.name) {
            handleEvent(OpenTranslateAction(Screen.TRANSLATOR, translateType = ""))
        }
    }

    override fun handleEvent(event: MainEvent) {
        // The base handling runs first, then the screen-specific branch below.
        super.handleEvent(event)
        when (event) {
            // Goes through popBackStack below, which finishes the activity once a single entry is
            // left.
            NavigateBackAction -> popBackStack()
            is BackToHomeAction -> {
                // Flag 0 pops the entries above MainHostFragment and keeps the host itself on top;
                // the screens shown over the host's pages close too.
                supportFragmentManager.popBackStack(MainHostFragment::class.java.name, 0)
                supportFragmentManager.findFragmentByTag(MainHostFragment::class.java.name)
                    ?.childFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // A chained event is dispatched only after both back stacks have been popped.
                val rateRequest = event.nextEvent
                if (rateRequest != null) {
                    handleEvent(rateRequest)
                }
            }
            is OpenMainFlowAction -> {
                val fragment = MainHostFragment.newInstance(event)
                val transitionType = TransitionType.DETAIL
                val fragmentManager = supportFragmentManager
                val name = MainHostFragment::class.java.name
                // Popping inclusive by name removes an earlier host and everything above it, so
                // this branch never leaves two hosts on the stack.
                if (fragmentManager.findFragmentByTag(name) != null) {
                    fragmentManager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                val transaction = fragmentManager.beginTransaction()
                transitionType.applyTo(transaction)
                transaction.setReorderingAllowed(true)
                transaction.replace(containerId, fragment, name)
                transaction.addToBackStack(name)
                // Lets the commit go through after the state has been saved; the transaction can
                // then be missing after a restore.
                transaction.commitAllowingStateLoss()
            }
            OpenFeatureAction -> showFragment(this, FeatureFragment(), TransitionType.DETAIL)
            is OpenTranslateAction -> {
                // The fragment receives the screen type's label, not the enum itself.
                val screenType = event.screenType
                val translateType = event.translateType
                val fragment = TranslateFragment()
                fragment.screenType = screenType.label
                fragment.translateType = translateType
                fragment.payload = event.payload
                fragment.detail = event.detail
                fragment.option = event.option
                showFragment(this, fragment)
            }
            // Pops every entry above the latest one named after TranslateFragment and keeps that
            // entry.
            BackToTranslateAction -> supportFragmentManager.popBackStack(TranslateFragment::class.java.name, 0)
            OpenPrivacyPolicyAction -> {
                // An ActivityNotFoundException means no installed app handles the view intent; a
                // toast reports it instead of a crash.
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/policy"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, "No application supported!", Toast.LENGTH_SHORT).show()
                }
            }
            is RateAppAction -> {
                // The dialog takes precedence: when it is asked for, no store review is attempted.
                if (event.showDialog) {
                    val dialog = RateDialog()
                    dialog.onClose = { dialog.dismiss() }
                    dialog.show(supportFragmentManager, "")
                    return
                }
                // The store review needs all of these: a network connection, more than two opens
                // (2 returns here, 3 goes on), no earlier rating and no skip flag.
                if (!Analytics.isNetworkAvailable(this)) {
                    return
                }
                if (preferences.openCount <= 2) {
                    return
                }
                if (!preferences.isRated && !BaseApp.skipRatePrompt) {
                    lifecycleScope.launch {
                        val reviewInfo = inAppReviewManager.reviewInfo
                        // A null reviewInfo makes this a no-op.
                        if (reviewInfo != null) {
                            inAppReviewManager.reviewManager?.launchReviewFlow(this@MainActivity, reviewInfo)
                        }
                    }
                }
            }
            ShareAppAction -> {
                val shareTitle = R.string.all_share
                val intent = Intent().setAction(Intent.ACTION_SEND)
                // The calling package and activity go under both the androidx and the legacy
                // support keys.
                intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", packageName)
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", packageName)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                // Unwrap the context chain to find the hosting activity
                var context: Context = this
                var activity: Activity? = null
                // The walk follows baseContext until it reaches an Activity; since this is an
                // Activity, it stops on the first pass.
                while (context is ContextWrapper) {
                    if (context is Activity) {
                        activity = context
                        break
                    }
                    context = context.baseContext
                }
                if (activity != null) {
                    val componentName = activity.componentName
                    intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                    intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
                }
                intent.setType("text/plain")
                val text = getText(shareTitle)
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    ("http://play.google.com/store/apps/details?id=$packageName") as CharSequence
                )
                intent.setAction(Intent.ACTION_SEND)
                // The stream extra, clip data and the read-URI grant flag are cleared, so only the
                // text link is shared.
                intent.removeExtra(Intent.EXTRA_STREAM)
                intent.setClipData(null)
                intent.setFlags(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv())
                // The chooser is titled with the all_share string.
                startActivity(Intent.createChooser(intent, text))
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    /**
     * With one entry or fewer, back finishes the activity instead of emptying the container.
     */
    override fun popBackStack() {
        supportFragmentManager.let { fragmentManager ->
            if (fragmentManager.backStackEntryCount > 1) {
                fragmentManager.popBackStack()
            } else finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These globals mark the main screen as current, end the first-open sequence and disable
        // the app state tracker.
        BaseApp.currentScreen = Screen.MAIN
        BaseApp.firstOpenStep = FirstOpenStep.NONE
        appStateTrackerLazy.value.enabled = false
        Analytics.logEvent(analytics, "first_open_4_open_main")
        // The config's forceUpdate decides whether the update runs in immediate mode.
        val forceUpdate = appSettings.config().forceUpdate
        inAppUpdateObserver.activity = this
        inAppUpdateObserver.immediate = forceUpdate
        lifecycle.addObserver(inAppUpdateObserver)
        // Once the update info arrives, it is handed to an UpdateResultHandler built with the
        // observer and 0.
        inAppUpdateObserver.updateInfoTask.addOnSuccessListener { info ->
            UpdateResultHandler(inAppUpdateObserver, 0)(info)
        }
    }

}
