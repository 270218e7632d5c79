/*
 * Drives the record screen: bindViews sets the title, icons, human mode and dog-mode preference
 * from translateType, and startTranslation checks credits, logs analytics and starts the
 * animations, the timer job and the recorder. stopRecordingUi undoes the listening UI.
 * observeViewModel collects timerState, isHumanSource, finished and two ad-event flows through
 * RecordEventCollector instances. Recording state lives in a screen-scoped TranslateViewModel
 * shared with RecordTimerJob, and ad placements are loaded, prepared, shown and hidden by string
 * keys.
 */
package translate

import app.ads.AdsHelper
import ads.admob.ActionControllerImpl
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.dispatch.ViewUtils
import com.elnetra.featuremain.R.color as ColorIds
import app.permission.MicroPermissionRequester
import app.permission.MicrophonePermission
import app.permission.isGranted
import com.elnetra.featuremain.R.drawable as DrawableIds
import com.elnetra.featuremain.R.layout as LayoutRes
import com.elnetra.featuremain.R.string as StringRes
import app.screen.RequiredArgumentDelegate
import app.screen.Screen
import breed.detail.BaseFragment
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.elnetra.base.BaseApp
import databinding.TranslateRecordBinding
import dialog.NoCreditsDialog
import app.flow.FlowObserver
import introduction.ui.DialogAnswerCallback
import kotlinx.coroutines.launch
import mainhost.MainHostViewModel
import permission.ui.PermissionCallback
import app.analytics.Analytics

class TranslateRecordFragment : BaseFragment<TranslateRecordBinding, MainHostViewModel>(LayoutRes.fragment_translate_record, 9) {
    val lifecycleObserver = MicroPermissionRequester()
    /**
     * Registered as a field initializer, early in the lifecycle as the result API requires; the
     * callback ignores the result, and InternetCheckJob launches settings screens with it.
     */
    val resultLauncher = registerForActivityResult(StartActivityForResult()) { }
    /**
     * Resolved from the owner that TranslateActions(this, 3)() returns; the cast throws
     * ClassCastException if that result is not a ViewModelStoreOwner.
     */
    private val viewModelDelegate = viewModels<MainHostViewModel>(ownerProducer = { TranslateActions(this, 3)() as ViewModelStoreOwner })
    private val translateTypeHolder = RequiredArgumentDelegate<String>()
    var translateType: String by translateTypeHolder
    /** Scoped to this screen. */
    private val recordViewModelDelegate = viewModels<TranslateViewModel>()
    override val bindingInflater: (View) -> TranslateRecordBinding = TranslateRecordBinding::bind
    override fun defaultScreenType(): Screen = Screen.TRANSLATE_RECORD
    override fun onBackPressed() { (actionController() as ActionControllerImpl).handleAction(requireActivity(), "action_back_in_translate_record") }
    override fun showBottomBanner() { AdsHelper.showAd(actionController(), requireActivity(), "translate_record_anchored_bottom", 0) }
    override fun loadAds() {
        AdsHelper.loadBanner(actionController(), requireActivity(), "translate_record_anchored_bottom")
        AdsHelper.prepareAd(actionController(), requireActivity(), "action_back_in_translate_record")
        AdsHelper.prepareAd(actionController(), requireActivity(), "action_open_translate_result")
        // The get-more ad is prepared only with at most one credit left, e.g. at 1 but not at 2;
        // startTranslation repeats this check at each start.
        if (appPreferences().remainingCount() <= 1) AdsHelper.prepareAd(actionController(), requireActivity(), "action_get_more_translation")
        // The permission banner and its back ad load only when the user is not subscribed, the
        // microphone is not granted and the permission tip is enabled in the reward config.
        if (!appPreferences().isSubscribed() && !isGranted(requireActivity(), MicrophonePermission) && appSettings().rewardConfig().isPermissionTipEnabled) {
            AdsHelper.loadBanner(actionController(), requireActivity(), "permission_anchored_bottom")
            AdsHelper.prepareAd(actionController(), requireActivity(), "action_back_from_permission")
        }
    }
    override fun hideBanner() { AdsHelper.hideInlineAds(actionController(), "translate_record_anchored_bottom") }
    override val viewModel: MainHostViewModel get() = viewModelDelegate.value
    override fun observeViewModel() {
        super.observeViewModel()
        FlowObserver.observe(this, getRecordViewModel().isHumanSource, Lifecycle.State.CREATED, RecordEventCollector(this, 3))
        FlowObserver.observe(this, getRecordViewModel().timerState, Lifecycle.State.CREATED, RecordEventCollector(this, 4))
        FlowObserver.observe(this, (actionController() as ActionControllerImpl).adEventFlow, Lifecycle.State.CREATED, RecordEventCollector(this, 5))
        FlowObserver.observe(this, (actionController() as ActionControllerImpl).adEvents, Lifecycle.State.CREATED, RecordEventCollector(this, 6))
        FlowObserver.observe(this, getRecordViewModel().finished, Lifecycle.State.CREATED, RecordEventCollector(this, 7))
    }
    override fun bindViews() {
        updateRemainingText()
        // Any type containing "DOG" turns dog mode on, so both dog directions set true and both
        // cat directions set false; startTranslation reads this to pick the event and the samples.
        appPreferences().setDogMode(translateType.contains("DOG"))
        val binding = (binding() as TranslateRecordBinding)
        // A value outside these four strings matches no branch and leaves the title, icons and
        // human mode untouched; setHumanMode gets true only for the two human-source types.
        when (translateType) {
            "TRANSLATE_CAT_TO_HUMAN" -> { binding.toolbarLayout.tvTitle.setText(StringRes.all_cat_to_human); getRecordViewModel().setHumanMode(false); binding.ivFrom.setImageResource(DrawableIds.ic_translate_cat_from); binding.ivTo.setImageResource(DrawableIds.ic_translate_human_to) }
            "TRANSLATE_HUMAN_TO_CAT" -> { binding.toolbarLayout.tvTitle.setText(StringRes.all_human_to_cat); getRecordViewModel().setHumanMode(true); binding.ivFrom.setImageResource(DrawableIds.ic_translate_human_from); binding.ivTo.setImageResource(DrawableIds.ic_translate_cat_to) }
            "TRANSLATE_HUMAN_TO_DOG" -> { binding.toolbarLayout.tvTitle.setText(StringRes.all_human_to_dog); getRecordViewModel().setHumanMode(true); binding.ivFrom.setImageResource(DrawableIds.ic_translate_human_from); binding.ivTo.setImageResource(DrawableIds.ic_translate_dog_to) }
            "TRANSLATE_DOG_TO_HUMAN" -> { binding.toolbarLayout.tvTitle.setText(StringRes.all_dog_to_human); getRecordViewModel().setHumanMode(false); binding.ivFrom.setImageResource(DrawableIds.ic_translate_dog_from); binding.ivTo.setImageResource(DrawableIds.ic_translate_human_to) }
        }
    }
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // All three fields are set before addObserver, since adding an observer can deliver
        // lifecycle events to it at once.
        lifecycleObserver.fragment = this
        lifecycleObserver.appPreferences = appPreferences()
        lifecycleObserver.permissionGranted = PermissionCallback(this, 1)
        lifecycle.addObserver(lifecycleObserver)
    }
    override fun bindListeners() {
        val binding = binding() as TranslateRecordBinding
        binding.toolbarLayout.ivLeft.setOnClickListener(TranslateActions(this, 5))
        ViewUtils.setOnClick(binding.toolbarLayout.tvTitle, TranslateActions(this, 4))
        ViewUtils.setOnClick(binding.ivRecord, TranslateActions(this, 0))
    }
    // "Translate again" on a result: the translation starts again once back here
    override fun handleResume() {
        super.handleResume()
        if (viewModel.translateAgainRequested) {
            // The flag is cleared before the check, so a resume without unlock or premium drops
            // the request rather than retrying later.
            viewModel.translateAgainRequested = false
            if (BaseApp.isUnlocked || appPreferences().isPremium()) startTranslation()
        }
    }
    /**
     * release() runs on the record view model each time the view is destroyed, while the view
     * model itself can outlive the view.
     */
    override fun onDestroyView() { super.onDestroyView(); getRecordViewModel().release() }
    fun getRecordViewModel(): TranslateViewModel = recordViewModelDelegate.value
    fun applyColorFilter(colorRes: Int) {
        val binding = binding() as TranslateRecordBinding
        // The earlier filter is cleared, then the "**" key path, which matches every layer,
        // applies the new color to the whole animation.
        binding.lottieRecord.clearColorFilter()
        // Only the default color of the state list is used; the !! throws if the resource yields
        // no state list.
        val color = ContextCompat.getColorStateList(requireContext(), colorRes)!!.defaultColor
        binding.lottieRecord.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, LottieValueCallback(SimpleColorFilter(color)))
    }
    fun startTranslation() {
        // With zero or fewer credits the dialog is shown and the method returns before any
        // analytics, UI or recording step.
        if (appPreferences().remainingCount() <= 0) {
            val dialog = NoCreditsDialog()
            dialog.listener = DialogAnswerCallback(6, this, dialog)
            dialog.show(childFragmentManager, NoCreditsDialog::class.java.simpleName)
            return
        }
        // A human source is translated to the animal of the isDogMode
        // preference, and the same rule picks samples below.
        val event = if (getRecordViewModel().isHumanSource.value) {
            if (appPreferences().isDogMode()) "translate_human_to_dog" else "translate_human_to_cat"
        } else {
            if (appPreferences().isDogMode()) "translate_dog_to_human" else "translate_cat_to_human"
        }
        if (appPreferences().remainingCount() <= 1) AdsHelper.prepareAd(actionController(), requireActivity(), "action_get_more_translation")
        // Two events are logged per start: the shared "translate_count" and the direction event,
        // e.g. "translate_human_to_dog" for a human source in dog mode.
        Analytics.logEvent(analytics(), "translate_count")
        Analytics.logEvent(analytics(), event)
        val binding = binding() as TranslateRecordBinding
        // The timer label is written by RecordEventCollector alone, not by the chronometer's own ticks.
        applyColorFilter(ColorIds.colorSecondary)
        binding.ivRecord.setImageResource(DrawableIds.ic_pause)
        binding.lottieRecord.repeatMode = 2
        binding.lottieRecord.playAnimation()
        ViewUtils.showShimmer(binding.shimmerListening)
        val viewModel = getRecordViewModel()
        // isRecording must be true before the timer job starts, because RecordTimerJob.run returns
        // at once when it is false.
        viewModel.isRecording = true
        // A human source always uses HUMAN_SAMPLES; an animal source picks DOG_SAMPLES or
        // CAT_SAMPLES from isDogMode, read through the view model's preferences rather than
        // appPreferences().
        viewModel.samples = if (viewModel.isHumanSource.value) TranslateViewModel.HUMAN_SAMPLES else if (viewModel.preferences.isDogMode()) TranslateViewModel.DOG_SAMPLES else TranslateViewModel.CAT_SAMPLES
        viewModel.recordFailed = false
        // Launched in viewModelScope, so the timer keeps ticking across view recreation until
        // isRecording turns false.
        viewModel.viewModelScope.launch { RecordTimerJob(viewModel).run() }
        val recorder = viewModel.recorder
        // A recorder that is not ready or throws on start only sets recordFailed; the listening UI
        // and the timer keep running either way.
        if (recorder.value.isReady) {
            try {
                recorder.value.start()
            } catch (e: Exception) {
                viewModel.recordFailed = true
            }
        } else {
            viewModel.recordFailed = true
        }
    }
    /**
     * Called from bindViews and from RemainingTranslationsToastJob after a reward, so the label
     * follows remainingCount.
     */
    fun updateRemainingText() { (binding() as TranslateRecordBinding).tvRemaining.text = getString(StringRes.translate_label_remaining_translations_format, appPreferences().remainingCount()) }

    /** The recording is over: the listening animations stop and the button records again. */
    fun stopRecordingUi() {
        val binding = binding() as TranslateRecordBinding
        binding.lottieRecord.cancelAnimation()
        binding.ivRecord.setImageResource(DrawableIds.ic_record)
        ViewUtils.hide(binding.shimmerListening)
    }
}
