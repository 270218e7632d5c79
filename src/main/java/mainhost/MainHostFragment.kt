package mainhost

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.dialog.ConfirmDialog
import app.drawable.MainPreferences
import app.drawable.ReviewCompleteListener
import app.presentation.PresentationType
import app.screen.OptionalArgumentDelegate
import app.screen.RequiredArgumentDelegate
import app.screen.addChildFragment
import app.soundplayer.SoundPlayerFragment
import app.template.TemplateResultFragment
import app.translate.TranslateResultFragment
import app.util.isNetworkAvailable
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

class MainHostFragment : TemplateItem(R.layout.fragment_main_host) {

    val binding: FragmentMainHostBinding by viewBinding(FragmentMainHostBinding::bind)

    private var screenName: String by RequiredArgumentDelegate()
    private var translateType: String by RequiredArgumentDelegate()
    private var soundPlayerData: SoundPlayerData? by OptionalArgumentDelegate()
    private var templateResultData: TemplateResultData? by OptionalArgumentDelegate()
    private var breedDetailData: BreedDetailData? by OptionalArgumentDelegate()

    @Inject
    lateinit var inAppReviewManger: MainPreferences

    @Suppress("UNCHECKED_CAST")
    val viewModel: MainHostViewModel by run {
        // The owner is this fragment, so the view model lives in the fragment's own store and is
        // shared with no sibling screen.
        val owner = lazy(LazyThreadSafetyMode.NONE) { this }
        // Kind 0 supplies the store and kind 1 the creation extras, matching the order
        // ViewModelLazy expects.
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

    fun invalidate(event: MainHostEvent) {
        // For a chained NextEvent, each nested call overwrites this, so lastEvent ends as the last
        // event in the chain.
        viewModel.lastEvent = event
        when (event) {
            is NextEvent -> {
                // The current screen is popped before the chained event is handled, so the next
                // screen replaces it rather than stacking on it.
                popScreen()
                val next = event.nextEvent
                if (next != null) {
                    invalidate(next)
                }
            }

            is PermissionEvent -> {
                val fragment = PermissionRequestFragment()
                addChildFragment(fragment, PresentationType.MODAL)
            }

            is ResultEvent -> {
                // The count is bumped asynchronously and the result screen is added without
                // waiting for it; if the view is destroyed first, the increment may be cancelled.
                viewLifecycleOwner.lifecycleScope.launch {
                    appPreferences.increaseResultCount()
                }
                val isFromHuman = event.isFromHuman
                val inputDuration = event.inputDuration
                if (event.useAltScreen) {
                    addChildFragment(
                        TranslateResultFragment.newInstance(isFromHuman, inputDuration),
                        PresentationType.DETAIL
                    )
                } else {
                    addChildFragment(
                        TranslateResultFragment.newInstance(isFromHuman, inputDuration),
                        PresentationType.DETAIL
                    )
                }
            }

            is TranslateEvent -> {
                val fragment = TranslateRecordFragment().apply {
                    this.translateType = event.translateType
                }
                addChildFragment(fragment, PresentationType.DETAIL)
            }

            is SoundEvent -> {
                val screen = SoundPlayerFragment().apply {
                    this.soundFileName = event.soundFileName
                    this.soundResId = event.soundResId
                    this.isOpenFromResult = event.isOpenFromResult
                    this.title = event.title
                }
                addChildFragment(screen, PresentationType.DETAIL)
            }

            is BreedEvent -> {
                val screen = BreedDetailFragment().apply {
                    breedStringId = event.breedStringId
                    breedName = event.breedName
                }
                addChildFragment(screen, PresentationType.DETAIL)
            }

            is TemplateEvent -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    appPreferences.increaseResultCount()
                }
                val fileName = event.fileName

                val screen = TemplateResultFragment().apply {
                    this.dogState = event.dogState
                    this.repeatState = event.repeatState
                    this.resIconState = event.resIconState
                    this.resLabelState = event.resLabelState
                    this.fileNameState = fileName
                }
                addChildFragment(screen, PresentationType.DETAIL)
            }

            is DialogEvent -> {
                // The exit dialog returns early, so the same event never also asks for a review.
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
                if (!isNetworkAvailable(context)) {
                    return
                }
                // A review is asked for only after at least three results, counted by ResultEvent
                // and TemplateEvent.
                if (appPreferences.resultCount <= 2) {
                    return
                }
                // Premium users and debug builds are never prompted.
                if (!appPreferences.isPremium && !BaseApp.isDebugMode) {
                    lifecycleScope.launch {
                        // If no review info has been stored, nothing is launched.
                        val reviewInfo = inAppReviewManger.reviewFlow ?: return@launch
                        // When onStart skipped creating a manager, this call is skipped too.
                        inAppReviewManger.reviewManager?.launchReviewFlow(requireActivity(), reviewInfo)
                    }
                }
            }
        }
    }

     override fun onStart() {
         super.onStart()
         // A manager is created and review info requested only when remote config enables in-app
         // review.
         if (remoteConfigRepository.value.config().inAppReviewEnabled) {
             val manager = ReviewManagerFactory.create(requireActivity())
             inAppReviewManger.reviewManager = manager
             manager?.requestReviewFlow()
                 ?.addOnCompleteListener(
                     ReviewCompleteListener(
                         inAppReviewManger
                     )
                 )
         }
     }

     override fun onDestroyView() {
         // The manager and review info are cleared before the view goes, so a later view cannot
         // reuse them; the next onStart requests them again.
         inAppReviewManger.reviewManager = null
         inAppReviewManger.reviewFlow = null
         super.onDestroyView()
     }

    companion object
}
