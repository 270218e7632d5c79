/*
 * Drives the translation result screen, where the isFromHuman argument picks which source layout
 * shows, whether the player and sound-now action appear, and which result flow observeState
 * watches. loadTranslation starts work in resultViewModel's scope: a human translation, a dog or
 * cat meaning picked by the saved mode, or a no-connection report when the network is down. The
 * ad, result and event flows go to ResultStateHandler instances, and taps go to
 * ResultActionHandler or ViewClickListener, each chosen by a numeric code. Playback position,
 * total duration and the playing flag are kept in resultViewModel, and showProgress and
 * onPlaybackEnd update the slider, label and icon while writing that state.
 */
package app.translate

import ads.admob.ActionControllerImpl
import app.ads.AdsHelper
import android.view.View
import app.flow.FlowObserver
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentTranslateResultBinding
import extensions.gone
import extensions.setOnSafeClickListener
import extensions.visible
import app.main.LoadingResult
import app.mainflow.PagerViewModel
import app.screen.RequiredArgumentDelegate
import app.screen.Screen
import app.soundplayer.ProgressTimer
import app.analytics.Analytics
import breed.detail.BaseFragment
import kotlinx.coroutines.launch
import mainhost.MainHostViewModel

/**
 * Shows one translation result. The player and the progress ticker live as long as the view, and
 * the loaded state is kept in resultViewModel.
 */
class TranslateResultFragment : BaseFragment<FragmentTranslateResultBinding, MainHostViewModel>(R.layout.fragment_translate_result, 10) {

    /**
     * Null until bindViews creates it. Every use in this class goes through ?., so calls made
     * before then do nothing.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Set by initPlayer once a playable duration is known, and cleared both at playback end and in
     * onDestroyView.
     */
    var progressTicker: ProgressTimer? = null
    var goHomeOnBack = false
    val pagerViewModel by activityViewModels<PagerViewModel>()

    /**
     * The store owner comes from ResultActionHandler with code 1, cast to a function type, which
     * is the unchecked cast being suppressed. The overridden viewModel returns this instance.
     */
    @Suppress("UNCHECKED_CAST")
    val hostViewModel by viewModels<MainHostViewModel>(
        ownerProducer = ResultActionHandler(this, 1) as () -> ViewModelStoreOwner
    )
    override val screenType = Screen.TRANSLATE_RESULT

    val resultViewModel by viewModels<TranslateResultViewModel>()

    /**
     * True selects the human path (player, humanStateFlow, translateHuman); false selects the
     * animal meaning path.
     */
    val isFromHuman: Boolean by RequiredArgumentDelegate()

    /**
     * initPlayer uses this to decide how many times the output repeats.
     */
    val inputDuration: Long by RequiredArgumentDelegate()

    /**
     * The initializer, ResultActionHandler with code 2, runs only on the first read of value.
     */
    val audioManagerLazy = lazy(ResultActionHandler(this, 2))

    override val binding: FragmentTranslateResultBinding
        get() = binding() as FragmentTranslateResultBinding

    override fun bindViews() {
        // USAGE_MEDIA with the legacy STREAM_MUSIC type plays the output on the media volume
        // stream.
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
            )
        }
        // In right-to-left layouts the play icon is turned 180 degrees so it points along the
        // reading direction.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.btnPlay.rotation = 180f
        }
        // Toolbar and layout taps go through setOnSafeClickListener to ResultActionHandler codes
        // 0, 4, 5, 6 and 7. The play button instead uses ViewClickListener code 6, the same path
        // playAudio takes.
        binding.toolbar.ivLeft.setOnSafeClickListener { ResultActionHandler(this, 0)() }
        binding.toolbar.tvTitle.setOnSafeClickListener { ResultActionHandler(this, 4)() }
        binding.toolbar.ivRight.setOnSafeClickListener { ResultActionHandler(this, 5)() }
        binding.layoutSoundNow.setOnSafeClickListener { ResultActionHandler(this, 6)() }
        binding.layoutTranslateAgain.setOnSafeClickListener { ResultActionHandler(this, 7)() }
        binding.btnPlay.setOnClickListener(ViewClickListener(this, 6))
        // Only user drags write back to the view model. Values set by showProgress arrive with
        // fromUser false, so they are not stored a second time.
        binding.sliderProgress.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                updateTimeLabel(value.toLong())
                resultViewModel.currentPosition = value.toLong()
            }
        }
        binding.sliderProgress.isEnabled = false
    }

    /**
     * Both back placements are prepared here so they are ready before onBackPressed asks for
     * action_back_in_translate_result.
     */
    override fun loadAds() {
        AdsHelper.loadBanner(actionController(), requireActivity(), "sound_player_inline")
        AdsHelper.loadBanner(actionController(), requireActivity(), "sound_player_anchored_bottom")
        AdsHelper.prepareAd(actionController(), requireActivity(), "action_back_in_sound_player")
        AdsHelper.prepareAd(actionController(), requireActivity(), "action_back_in_translate_result")
        AdsHelper.loadAd(actionController(), requireActivity(), "translate_result_inline")
        AdsHelper.loadAd(actionController(), requireActivity(), "translate_result_anchored_bottom")
    }

    override fun hideInlineAds() {
        AdsHelper.hideInlineAds(actionController(), "translate_result_inline")
        AdsHelper.hideInlineAds(actionController(), "translate_result_anchored_bottom")
    }

    /**
     * Unlike hideInlineAds, this hides only the anchored-bottom unit and leaves the inline one.
     */
    override fun hideBanner() {
        AdsHelper.hideInlineAds(actionController(), "translate_result_anchored_bottom")
    }

    override fun observeViewModel() {
        // Play controls stay disabled until initPlayer enables them with a valid
        // duration.
        binding.btnPlay.isEnabled = false
        binding.layoutSoundNow.isEnabled = false
        // The icon follows the stored isPlaying flag, so a recreated view shows the state it had
        // before.
        if (resultViewModel.isPlaying) {
            binding.btnPlay.setImageResource(R.drawable.ic_pause_circle)
        } else {
            binding.btnPlay.setImageResource(R.drawable.ic_play_circle)
        }
        // Only the human source gets the player and the sound-now action; the animal path shows
        // its own source and hides both.
        if (isFromHuman) {
            binding.layoutHumanSource.visible()
            binding.layoutAnimalSource.gone()
            binding.layoutPlayer.visible()
            binding.layoutSoundNow.visible()
        } else {
            binding.layoutHumanSource.gone()
            binding.layoutAnimalSource.visible()
            binding.layoutPlayer.gone()
            binding.layoutSoundNow.gone()
        }
        // loadCatMeaning and loadDogMeaning set isLoaded once a meaning arrives. A recreated view
        // with the same view model then skips the fetch and only refreshes ads.
        if (!resultViewModel.isLoaded) {
            loadTranslation()
        } else {
            // The activity must be a BaseFeatureActivity here, or the cast throws
            // ClassCastException.
            AdsHelper.refresh(requireActivity() as com.elnetra.base.ui.BaseFeatureActivity<*, *>)
        }
    }

    override fun onPause() {
        super.onPause()
        resultViewModel.isScreenActive = false
        mediaPlayer?.pause()
        val ticker = progressTicker
        // A missing or stopped ticker is left alone; only a running one is paused.
        if (ticker != null && ticker.isRunning) {
            ticker.pause()
        }
        // Shown paused too, so the next tap plays again.
        resultViewModel.isPlaying = false
        // The icon change is skipped when viewBinding is already null.
        if (viewBinding != null) binding.btnPlay.setImageResource(R.drawable.ic_play_circle)
    }

    override fun onResume() {
        super.onResume()
        resultViewModel.isScreenActive = true
        // The flag is cleared before reloading, so one request leads to one load.
        if (resultViewModel.needsRefresh) {
            resultViewModel.needsRefresh = false
            loadTranslation()
        }
    }

    /** Leaving the result goes through its back ad, whichever control asks (ResultActionHandler). */
    override fun navigateBack() = onBackPressed()

    /**
     * The output is paused before the back action is handed to the ad controller. Nothing here
     * pops the screen; that is left to handleAction.
     */
    override fun onBackPressed() {
        mediaPlayer?.pause()
        (actionController() as ActionControllerImpl).handleAction(
            requireActivity(),
            "action_back_in_translate_result"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // A failing cancel is only printed, so teardown of the view still completes.
        try {
            progressTicker?.cancel()
            progressTicker = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every flow is passed Lifecycle.State.CREATED. Because only one of humanStateFlow and
     * meaningStateFlow is observed, handlers 4 and 5 never both run for one fragment.
     */
    override fun observeState() {
        super.observeState()
        val controller = actionController() as ActionControllerImpl
        val state = Lifecycle.State.CREATED
        FlowObserver.observe(this, controller.adEvents, state, ResultStateHandler(this, 3))
        if (isFromHuman) {
            FlowObserver.observe(this, resultViewModel.humanStateFlow, state, ResultStateHandler(this, 4))
        } else {
            FlowObserver.observe(this, resultViewModel.meaningStateFlow, state, ResultStateHandler(this, 5))
        }
        FlowObserver.observe(this, resultViewModel.events, state, ResultStateHandler(this, 0))
        val controllerAgain = actionController() as ActionControllerImpl
        FlowObserver.observe(this, controllerAgain.adEventFlow, state, ResultStateHandler(this, 1))
    }

    fun updateTimeLabel(currentMillis: Long) {
        // Fractions of a second are cut off, and minutes are not capped at 59. For example, 75500
        // ms gives 1 minute and 75 % 60 = 15 seconds, shown as "01" and "15".
        val currentMinutes = currentMillis / 60000
        val currentSeconds = (currentMillis / 1000) % 60

        val currentMin = if (currentMinutes < 10) "0$currentMinutes" else currentMinutes.toString()
        val currentSec = if (currentSeconds < 10) "0$currentSeconds" else currentSeconds.toString()

        // The total is split the same way, using subtraction instead of modulo. A totalDuration of
        // 6000 gives 0 minutes and 6 seconds, shown as "00" and "06".
        val totalMinutes = (resultViewModel.totalDuration / 1000) / 60
        val totalSeconds = (resultViewModel.totalDuration / 1000) - (totalMinutes * 60)

        val totalMin = if (totalMinutes < 10) "0$totalMinutes" else totalMinutes.toString()
        val totalSec = if (totalSeconds < 10) "0$totalSeconds" else totalSeconds.toString()

        binding.tvDuration.text = getString(
            R.string.translate_result_duration_count_down_format,
            currentMin,
            currentSec,
            totalMin,
            totalSec
        )
    }

    fun loadTranslation() {
        // Without a network nothing is fetched, and the view model only reports no connection.
        if (Analytics.isNetworkAvailable(requireContext())) {
            if (isFromHuman) {
                val viewModel = resultViewModel
                // The state is set to LoadingResult(0) before launching, so observers see loading
                // before any result. The work runs in viewModelScope, so it outlives view
                // recreation.
                viewModel.humanState.value = LoadingResult(0)
                viewModel.viewModelScope.launch {
                    viewModel.translateHuman()
                }
            } else {
                val viewModel = resultViewModel
                // The dog mode asks what the dog said, else what the cat said.
                if (viewModel.preferences.isDogMode()) {
                    viewModel.meaningState.value = LoadingResult(0)
                    viewModel.viewModelScope.launch {
                        viewModel.loadDogMeaning()
                    }
                } else {
                    viewModel.meaningState.value = LoadingResult(0)
                    viewModel.viewModelScope.launch {
                        viewModel.loadCatMeaning()
                    }
                }
            }
        } else {
            val viewModel = resultViewModel
            viewModel.viewModelScope.launch {
                viewModel.reportNoConnection()
            }
        }
    }

    override val bindingInflater: (View) -> FragmentTranslateResultBinding = TranslateResultBindingFunction

    override val viewModel: MainHostViewModel get() = hostViewModel

    /** The translation's player setup, from the prepared input to the slider and labels. */
    fun preparePlayer(translateInput: app.main.LoadResult, fileSize: kotlin.jvm.internal.Ref.LongRef) =
        AudioFileLoader(this, translateInput, fileSize)()

    /** Plays or pauses the looped output and its progress. */
    fun playAudio() = ViewClickListener(this, 6).onClick(binding.btnPlay)

    /** The output has played for [position] ms. */
    fun showProgress(position: Long) {
        // The position is stored first so a recreated view can restore it. The slider value is
        // capped at valueTo so a position past the total cannot move it out of range.
        resultViewModel.currentPosition = position
        binding.sliderProgress.value = position.toFloat().coerceAtMost(binding.sliderProgress.valueTo)
        updateTimeLabel(position)
    }

    /** The output has played to its end: back to the start, paused. */
    fun onPlaybackEnd() {
        mediaPlayer?.pause()
        // The ticker reference is dropped, so onPause and onDestroyView find no ticker afterwards.
        progressTicker = null
        resultViewModel.isPlaying = false
        // Resets the stored position, slider and time label together to 0.
        showProgress(0)
        binding.btnPlay.setImageResource(R.drawable.ic_play_circle)
    }

    /** The Preferences that pick the translator's animal. */
    fun appState() = resultViewModel.preferences

    companion object {
        fun newInstance(isFromHuman: Boolean, inputDuration: Long) = TranslateResultFragment().apply {
            // The keys match the isFromHuman and inputDuration properties, which read them back
            // through RequiredArgumentDelegate.
            arguments = androidx.core.os.bundleOf("isFromHuman" to isFromHuman, "inputDuration" to inputDuration)
        }
    }
}
