package translate

import ads.AdsHelper
import ads.admob.ActionControllerImpl
import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import app.contracts.StartActivityContract
import app.dispatch.ClickHandler
import app.dispatch.ShimmerUtils
import app.drawable.ColorIds
import app.main.SoundPlayerState
import app.permission.MicroPermissionRequester
import app.permission.Permissions
import app.res.DrawableIds
import app.res.LayoutRes
import app.res.StringRes
import app.screen.RequiredArgumentDelegate
import app.screen.Screen
import app.shortcut.AppSettings
import breed.detail.BaseFragment
import ui.CompositeCallback
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.elnetra.base.BaseApp
import config.OwnerProvider
import databinding.TranslateRecordBinding
import dialog.NoCreditsDialog
import flows.FlowObserver
import introduction.ui.IntroCallback
import kotlinx.coroutines.launch
import mainhost.MainHostViewModel
import mainhost.ViewModelSupplier
import permission.ui.PermissionCallback
import theme.ThemeColors
import util.Analytics

class TranslateRecordFragment : BaseFragment(LayoutRes.fragment_translate_record, 9) {
    private val lifecycleObserver = MicroPermissionRequester()
    /**
     * Registered while the fragment is constructed, which registerForActivityResult requires.
     * InternetCheckJob launches settings through it.
     */
    val resultLauncher = registerForActivityResult(StartActivityContract(), CompositeCallback(18))
    /**
     * LazyThreadSafetyMode.NONE means the owner must only be resolved from the main thread.
     */
    private val ownerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerProvider(TranslateActions(this, 3), 20))
    private val viewModelDelegate = I2.i_2(MainHostViewModel::class, ViewModelSupplier(ownerLazy, 28), { val v = ownerLazy.value as ViewModelStoreOwner; if (v is HasDefaultViewModelProviderFactory) v.defaultViewModelProviderFactory else defaultViewModelProviderFactory }, ViewModelSupplier(ownerLazy, 29))
    private val translateTypeHolder = RequiredArgumentDelegate()
    var translateType: String by translateTypeHolder
    private val recordOwnerLazy = lazy(LazyThreadSafetyMode.NONE, OwnerProvider(OwnerProvider(this, 21), 22))
    /**
     * Scoped to the store of recordOwnerLazy's owner. If that owner has no default factory, this
     * fragment's factory is used.
     */
    private val recordViewModelDelegate = I2.i_2(
        LanguageAdapter::class,
        { (recordOwnerLazy.value as ViewModelStoreOwner).viewModelStore },
        { val v = recordOwnerLazy.value as ViewModelStoreOwner; if (v is HasDefaultViewModelProviderFactory) v.defaultViewModelProviderFactory else defaultViewModelProviderFactory },
        { val v = recordOwnerLazy.value as ViewModelStoreOwner; if (v is HasDefaultViewModelProviderFactory) v.defaultViewModelCreationExtras else o0.a_2.b }
    )
    override fun getScreen(): Screen = Screen.TRANSLATE_RECORD
    override fun createCollector() = RecordEventCollector
    override fun onBackRequested() { (actionController() as ActionControllerImpl).triggerBackAction(requireActivity(), "action_back_in_translate_record") }
    override fun showAnchoredBottomTip() { AdsHelper.showAnchoredBannerDismissible(actionController(), requireActivity(), "translate_record_anchored_bottom", true) }
    override fun showOnboardingTips() {
        AdsHelper.showAnchoredBanner(actionController(), requireActivity(), "translate_record_anchored_bottom")
        AdsHelper.triggerAction(actionController(), requireActivity(), "action_back_in_translate_record")
        AdsHelper.triggerAction(actionController(), requireActivity(), "action_open_translate_result")
        // A count of 1 or less means this is the last credit or none is left.
        if (appPreferences().remainingCount() <= 1) AdsHelper.triggerAction(actionController(), requireActivity(), "action_get_more_translation")
        // The permission tip is shown only to non-subscribers, and only when the reward config
        // enables it.
        if (!appPreferences().isSubscribed() && !com.google.android.play.core.appupdate.d_2.i(requireActivity(), Permissions.REQUIRED) && (appSettings() as AppSettings).rewardConfig().isPermissionTipEnabled) {
            AdsHelper.showTipBanner(actionController(), requireActivity(), "permission_anchored_bottom")
            AdsHelper.triggerAction(actionController(), requireActivity(), "action_back_from_permission")
        }
    }
    override fun hideTip() { AdsHelper.hideAnchoredBanner(actionController(), "translate_record_anchored_bottom") }
    override fun createSoundPlayerState(): SoundPlayerState = viewModelDelegate.value
    override fun observeViewModel() {
        super.observeViewModel()
        FlowObserver.observeFlow(this, getRecordViewModel().dogMode, Lifecycle.State.CREATED, TemplateItem(this, 3))
        FlowObserver.observeFlow(this, getRecordViewModel().timerState, Lifecycle.State.CREATED, TemplateItem(this, 4))
        FlowObserver.observeEvents(this, (actionController() as ActionControllerImpl).actionEvents, Lifecycle.State.CREATED, TemplateItem(this, 5))
        FlowObserver.observeEvents(this, (actionController() as ActionControllerImpl).adEvents, Lifecycle.State.CREATED, TemplateItem(this, 6))
    }
    override fun updateUi() {
        updateRemainingText()
        val binding = (binding() as TranslateRecordBinding)
        // Any other translateType leaves the title and icons unchanged. setHumanMode(true) is used
        // only for the human-source types.
        when (translateType) {
            "TRANSLATE_CAT_TO_HUMAN" -> { binding.h.tvTitle.setText(StringRes.all_cat_to_human); getRecordViewModel().setHumanMode(false); binding.c.setImageResource(DrawableIds.ic_translate_cat_from); binding.d.setImageResource(DrawableIds.ic_translate_human_to) }
            "TRANSLATE_HUMAN_TO_CAT" -> { binding.h.tvTitle.setText(StringRes.all_human_to_cat); getRecordViewModel().setHumanMode(true); binding.c.setImageResource(DrawableIds.ic_translate_human_from); binding.d.setImageResource(DrawableIds.ic_translate_cat_to) }
            "TRANSLATE_HUMAN_TO_DOG" -> { binding.h.tvTitle.setText(StringRes.all_human_to_dog); getRecordViewModel().setHumanMode(true); binding.c.setImageResource(DrawableIds.ic_translate_human_from); binding.d.setImageResource(DrawableIds.ic_translate_dog_to) }
            "TRANSLATE_DOG_TO_HUMAN" -> { binding.h.tvTitle.setText(StringRes.all_dog_to_human); getRecordViewModel().setHumanMode(false); binding.c.setImageResource(DrawableIds.ic_translate_dog_from); binding.d.setImageResource(DrawableIds.ic_translate_human_to) }
        }
    }
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // These fields are set before addObserver because adding the observer replays lifecycle
        // events up to the current state right away.
        lifecycleObserver.fragment = this
        lifecycleObserver.appPreferences = appPreferences()
        lifecycleObserver.permissionGranted = PermissionCallback(this, 1)
        getLifecycle().addObserver(lifecycleObserver)
    }
    override fun setupListeners() {
        val binding = binding() as TranslateRecordBinding
        binding.h.ivLeft.setOnClickListener(ClickHandler(this, 5))
        ShimmerUtils.setSafeClickListener(binding.h.tvTitle, TranslateActions(this, 4))
        ShimmerUtils.setSafeClickListener(binding.b, TranslateActions(this, 0))
    }
    // Resumes a translation that was waiting on the shared view model's request flag
    override fun onScreenResume() {
        val vm = viewModelDelegate.value
        if (vm.reviewRequested) {
            // The flag is cleared before the unlock check, so a request is consumed once even when
            // translation does not start.
            vm.reviewRequested = false
            if (BaseApp.isUnlocked || appPreferences().isPremium()) startTranslation()
        }
    }
    /**
     * The record view model can outlive the view, so its resources are released with the view.
     */
    override fun onDestroyView() { super.onDestroyView(); getRecordViewModel().release() }
    fun getRecordViewModel(): LanguageAdapter = recordViewModelDelegate.value
    fun applyColorFilter(colorRes: Int) {
        val binding = binding() as TranslateRecordBinding
        // The previous filter is cleared so that filters from repeated calls do not stack.
        binding.f.clearColorFilter()
        val color = ThemeColors.getColorStateList(requireContext(), colorRes).defaultColor
        binding.f.addValueCallback(s1.e_2("**"), LottieProperty.COLOR_FILTER, A1.c_2(SimpleColorFilter(color)))
    }
    fun startTranslation() {
        // With zero or fewer credits, only the dialog is shown: nothing is logged and recording
        // does not start.
        if (appPreferences().remainingCount() <= 0) {
            val dialog = NoCreditsDialog()
            dialog.listener = IntroCallback(6, this, dialog)
            dialog.show(childFragmentManager, NoCreditsDialog::class.java.simpleName)
            return
        }
        // A true dogMode value means a human source. The animal side comes from the isDogMode
        // preference, and the same rule picks samples below.
        val event = if (getRecordViewModel().dogMode.value) {
            if (appPreferences().isDogMode()) "translate_human_to_dog" else "translate_human_to_cat"
        } else {
            if (appPreferences().isDogMode()) "translate_dog_to_human" else "translate_cat_to_human"
        }
        // Warns when this translation uses the last credit.
        if (appPreferences().remainingCount() <= 1) AdsHelper.triggerAction(actionController(), requireActivity(), "action_get_more_translation")
        Analytics.logEvent(analyticsBundle(), "translate_count")
        Analytics.logEvent(analyticsBundle(), event)
        val binding = binding() as TranslateRecordBinding
        binding.g.start()
        applyColorFilter(ColorIds.colorSecondary)
        binding.b.setImageResource(DrawableIds.ic_pause)
        // 2 is ValueAnimator.REVERSE, so the animation plays forward and then backward on each
        // repeat.
        binding.f.repeatMode = 2
        binding.f.playAnimation()
        ShimmerUtils.showShimmer(binding.k)
        val viewModel = getRecordViewModel()
        // This must be set before the timer launches, because RecordTimerJob returns at once while
        // isRecording is false.
        viewModel.isRecording = true
        viewModel.samples = if (viewModel.dogMode.value) LanguageAdapter.HUMAN_SAMPLES else if (viewModel.preferences.isDogMode()) LanguageAdapter.DOG_SAMPLES else LanguageAdapter.CAT_SAMPLES
        // Reset on every attempt so that an earlier failure does not carry over.
        viewModel.recordFailed = false
        viewModel.viewModelScope.launch { RecordTimerJob(viewModel).run() }
        val recorder = viewModel.recorder
        // A recorder that is not ready, or that throws on start, is marked failed. The timer keeps
        // running regardless, because it checks only isRecording.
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
     * The format string receives the current remaining count as its only argument.
     */
    fun updateRemainingText() { (binding() as TranslateRecordBinding).i.text = getString(StringRes.translate_label_remaining_translations_format, appPreferences().remainingCount()) }
}
