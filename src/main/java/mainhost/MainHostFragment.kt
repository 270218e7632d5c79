/*
 * Hosts a stack of child screens and turns each MainHostEvent passed to invalidate into one
 * navigation step. A step either pushes a permission, record, result, sound, breed or template
 * screen, pops the top screen, or shows an exit or review prompt. Each event is stored in the view
 * model before it is handled. Launch arguments come from newInstance, and the view model is scoped
 * to this fragment through ViewModelSupplier. onStart prepares the review manager and
 * onDestroyView clears it; the review prompt under DialogEvent depends on that state and on the
 * result count that result and template events raise.
 */
package mainhost

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.dialog.ConfirmDialog
import app.drawable.InAppReviewManager
import app.drawable.ReviewCompleteListener
import app.analytics.Analytics
import app.navigation.TransitionType
import app.screen.BaseScreenFragment
import app.screen.OptionalArgumentDelegate
import app.screen.RequiredArgumentDelegate
import app.screen.addChildFragment
import app.mainflow.OpenMainFlowAction
import app.soundplayer.SoundPlayerFragment
import translate.result.TemplateResultFragment
import app.translate.TranslateResultFragment
import app.viewbinding.viewBinding
import breed.detail.BreedDetailFragment
import com.google.android.play.core.review.ReviewManagerFactory
import com.elnetra.base.BaseApp
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentMainHostBinding
import com.elnetra.featuremain.ui.mainflow.BreedDetailData
import com.elnetra.featuremain.ui.mainflow.SoundPlayerData
import com.elnetra.featuremain.ui.mainflow.TemplateResultData
import javax.inject.Inject
import kotlinx.coroutines.launch
import permission.ui.PermissionRequestFragment
import translate.TranslateRecordFragment

class MainHostFragment : BaseScreenFragment(R.layout.fragment_main_host) {

    val binding: FragmentMainHostBinding by viewBinding(FragmentMainHostBinding::bind)

    /**
     * Set by newInstance from the launch action, which stores the enum's name rather than the
     * enum.
     */
    var screenName: String by RequiredArgumentDelegate()
    var translateType: String by RequiredArgumentDelegate()
    var soundPlayerData: SoundPlayerData? by OptionalArgumentDelegate()
    var templateResultData: TemplateResultData? by OptionalArgumentDelegate()
    var breedDetailData: BreedDetailData? by OptionalArgumentDelegate()

    @Inject
    lateinit var inAppReviewManager: InAppReviewManager

    /**
     * The casts are unchecked because ViewModelSupplier is typed () -> Any. Kind 0 yields the
     * store and kind 1 the creation extras, both read from this fragment, so the view model lives
     * in this fragment's store.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: MainHostViewModel by run {
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        // The owner is this fragment, which has a default factory, so the fallback after ?:
        // resolves to the same factory.
        ViewModelLazy(
            MainHostViewModel::class,
            ViewModelSupplier(owner, 0) as () -> ViewModelStore,
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            ViewModelSupplier(owner, 1) as () -> CreationExtras
        )
    }

    val containerId: Int = R.id.main_host_container

    /**
     * Stored before dispatch. For a NextEvent with a chained event, the recursive call overwrites
     * it, so lastEvent ends as the chained event: NextEvent(TranslateEvent) leaves the
     * TranslateEvent.
     */
    fun invalidate(event: MainHostEvent) {
        viewModel.lastEvent = event
        when (event) {
            is NextEvent -> {
                // The pop runs synchronously, so the old top screen is gone before the chained
                // event opens the next one. A null chained event only pops.
                popScreen()
                val next = event.nextEvent
                if (next != null) {
                    invalidate(next)
                }
            }

            is PermissionEvent -> {
                val fragment = PermissionRequestFragment()
                addChildFragment(fragment, TransitionType.MODAL)
            }

            is ResultEvent -> {
                // Runs in the view's lifecycle scope, so the coroutine is cancelled with the view.
                // The count it raises is checked by the review path under DialogEvent.
                viewLifecycleOwner.lifecycleScope.launch {
                    appPreferences.increaseResultCount()
                }
                val isFromHuman = event.isFromHuman
                val inputDuration = event.inputDuration
                if (event.useAltScreen) {
                    addChildFragment(
                        TranslateResultFragment.newInstance(isFromHuman, inputDuration),
                        TransitionType.DETAIL
                    )
                } else {
                    addChildFragment(
                        TranslateResultFragment.newInstance(isFromHuman, inputDuration),
                        TransitionType.DETAIL
                    )
                }
            }

            is TranslateEvent -> {
                // The record screen takes the event's translate type, not this host's own
                // translateType argument.
                val fragment = TranslateRecordFragment().apply {
                    this.translateType = event.translateType
                }
                addChildFragment(fragment, TransitionType.DETAIL)
            }

            is SoundEvent -> {
                val screen = SoundPlayerFragment().apply {
                    this.soundFileName = event.soundFileName
                    this.soundResId = event.soundResId
                    this.isOpenFromResult = event.isOpenFromResult
                    this.title = event.title
                }
                addChildFragment(screen, TransitionType.DETAIL)
            }

            is BreedEvent -> {
                val screen = BreedDetailFragment().apply {
                    breedStringId = event.breedStringId
                    breedName = event.breedName
                }
                addChildFragment(screen, TransitionType.DETAIL)
            }

            is TemplateEvent -> {
                // Raises the same count as result events, so template results also move the user
                // toward the review threshold.
                viewLifecycleOwner.lifecycleScope.launch {
                    appPreferences.increaseResultCount()
                }
                val screen = TemplateResultFragment().apply {
                    this.dogState = event.dogState
                    this.repeatState = event.repeatState
                    this.resIconState = event.resIconState
                    this.resLabelState = event.resLabelState
                    this.fileNameState = event.fileName
                }
                addChildFragment(screen, TransitionType.DETAIL)
            }

            is DialogEvent -> {
                // Confirming the exit dialog finishes the activity. The return skips the review
                // path, so one DialogEvent never shows both prompts.
                if (event.showExitDialog) {
                    val exitDialogFragment = ConfirmDialog()
                    exitDialogFragment.onConfirm = {
                        exitDialogFragment.requireActivity().finish()
                    }
                    exitDialogFragment.show(childFragmentManager, "")
                    return
                }
                // Otherwise ask for an in-app review when the user qualifies for it
                val context = requireContext()
                if (!Analytics.isNetworkAvailable(context)) {
                    return
                }
                // At least three counted results are needed: a count of 2 returns here, while 3
                // goes on.
                if (appPreferences.resultCount <= 2) {
                    return
                }
                // Premium users and debug builds never get the prompt. The coroutine runs in the
                // fragment's lifecycle scope, and a null reviewInfo, for example after
                // onDestroyView cleared it, ends it without launching the flow.
                if (!appPreferences.isPremium() && !BaseApp.isDebugMode) {
                    lifecycleScope.launch {
                        val reviewInfo = inAppReviewManager.reviewInfo ?: return@launch
                        inAppReviewManager.reviewManager?.launchReviewFlow(requireActivity(), reviewInfo)
                    }
                }
            }
        }
    }

    /** Closes the screen shown over the pages. */
    private fun popScreen() {
        childFragmentManager.popBackStackImmediate()
    }

     /**
      * Works only when appSettings' config enables in-app review. It stores a new manager for the
      * review path to use and requests a review flow, whose completion goes to a
      * ReviewCompleteListener built with the same inAppReviewManager.
      */
     override fun onStart() {
         super.onStart()
         if (appSettings.config().inAppReviewEnabled) {
             val manager = ReviewManagerFactory.create(requireActivity())
             inAppReviewManager.reviewManager = manager
             manager?.requestReviewFlow()
                 ?.addOnCompleteListener(
                     ReviewCompleteListener(
                         inAppReviewManager
                     )
                 )
         }
     }

     /**
      * Both are cleared before the view goes away, so a DialogEvent after this finds no review
      * info and skips the prompt until onStart makes a new request.
      */
     override fun onDestroyView() {
         inAppReviewManager.reviewManager = null
         inAppReviewManager.reviewInfo = null
         super.onDestroyView()
     }

    companion object {
        /** A host that opens with the screen of [event]. */
        fun newInstance(event: OpenMainFlowAction) = MainHostFragment().apply {
            // Each field is copied from the action; the three data fields may be null.
            screenName = event.screenType.name
            translateType = event.translateType
            soundPlayerData = event.soundPlayerData
            templateResultData = event.templateResultData
            breedDetailData = event.breedDetailData
        }
    }
}
