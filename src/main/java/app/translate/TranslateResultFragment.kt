package app.translate

import ads.admob.ActionControllerImpl
import ads.response.AdsHelper
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import app.R
import app.databinding.FragmentTranslateResultBinding
import app.extensions.ViewClickListener
import app.extensions.gone
import app.extensions.setSingleClickListener
import app.extensions.visible
import app.main.LoadingState
import app.main.SoundPlayerState
import app.mainflow.PagerViewModel
import app.screen.RequiredArgumentDelegate
import app.screen.Screen
import app.soundplayer.ProgressTimer
import app.system.isNetworkAvailable
import app.system.isRtl
import app.utils.collectFlow
import app.utils.collectState
import breed.detail.BaseFragment
import kotlinx.coroutines.launch
import mainhost.MainHostViewModel

/**
 * Shows one translation result. The player and the progress ticker live as long as the view, and
 * the loaded state is kept in translateViewModel.
 */
class TranslateResultFragment : BaseFragment(R.layout.fragment_translate_result, 10) {

    var mediaPlayer: MediaPlayer? = null
    var progressTicker: ProgressTimer? = null
    var isPlaybackPending = false
    val mainViewModel by activityViewModels<PagerViewModel>()

    @Suppress("UNCHECKED_CAST")
    val soundViewModel by viewModels<MainHostViewModel>(
        ownerProducer = ResultActionLambda(this, 1) as () -> ViewModelStoreOwner
    )
    private val screenType = Screen.TRANSLATE_RESULT

    val translateViewModel by viewModels<TranslateResultViewModel>()

    val isFromHuman: Boolean by RequiredArgumentDelegate()

    val inputDuration: Long by RequiredArgumentDelegate()

    val resultLazy = lazy(ResultActionLambda(this, 2))

    val binding: FragmentTranslateResultBinding
        get() = requireBinding() as FragmentTranslateResultBinding

    override fun setupViews() {
        // This player is stopped and released in onDestroyView.
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
            )
        }
        if (requireContext().isRtl()) {
            // Turns the play icon round so it points the reading direction in right-to-left
            // layouts.
            binding.btnPlay.rotation = 180f
        }
        binding.toolbar.ivLeft.setSingleClickListener(ResultActionLambda(this, 0))
        binding.toolbar.tvTitle.setSingleClickListener(ResultActionLambda(this, 4))
        binding.toolbar.ivRight.setSingleClickListener(ResultActionLambda(this, 5))
        binding.layoutSoundNow.setSingleClickListener(ResultActionLambda(this, 6))
        binding.layoutTranslateAgain.setSingleClickListener(ResultActionLambda(this, 7))
        binding.btnPlay.setOnClickListener(ViewClickListener(this, 6))
        // Only user drags are written back. Value changes made in code would otherwise overwrite
        // the stored position.
        binding.sliderProgress.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                updateTimeLabel(value.toLong())
                translateViewModel.currentPosition = value.toLong()
            }
        }
        // The slider starts disabled.
        binding.sliderProgress.isEnabled = false
    }

    override fun loadAds() {
        AdsHelper.preloadBanner(actionController(), requireActivity(), "sound_player_inline")
        AdsHelper.preloadBanner(actionController(), requireActivity(), "sound_player_anchored_bottom")
        AdsHelper.preloadInterstitial(actionController(), requireActivity(), "action_back_in_sound_player")
        AdsHelper.preloadInterstitial(actionController(), requireActivity(), "action_back_in_translate_result")
        AdsHelper.showBanner(actionController(), requireActivity(), "translate_result_inline")
        AdsHelper.showBanner(actionController(), requireActivity(), "translate_result_anchored_bottom")
    }

    override fun destroyAds() {
        AdsHelper.destroyBanner(actionController(), requireActivity(), "translate_result_inline")
        AdsHelper.destroyBanner(actionController(), requireActivity(), "translate_result_anchored_bottom")
    }

    override fun hideAds() {
        AdsHelper.hideBanner(actionController(), "translate_result_anchored_bottom")
    }

    override fun updateUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            observeUiCoroutine()
        }
        // Play controls stay disabled until initPlayerCoroutine enables them with a valid
        // duration.
        binding.btnPlay.isEnabled = false
        binding.layoutSoundNow.isEnabled = false
        if (translateViewModel.isPlaying) {
            binding.btnPlay.setImageResource(R.drawable.ic_pause_circle)
        } else {
            binding.btnPlay.setImageResource(R.drawable.ic_play_circle)
        }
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
        // When the view is recreated after a successful load, the stored result is reused instead
        // of requested again.
        if (!translateViewModel.isLoaded) {
            loadTranslation()
        } else {
            AdsHelper.refreshAds(requireActivity())
        }
    }

    override fun onPause() {
        super.onPause()
        translateViewModel.isScreenActive = false
        // The player and ticker are paused together so the slider does not run ahead of the audio.
        mediaPlayer?.pause()
        val ticker = progressTicker
        if (ticker != null && ticker.isRunning) {
            ticker.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        translateViewModel.isScreenActive = true
        if (translateViewModel.needsRefresh) {
            // The flag is cleared before loading so the refresh runs once per request.
            translateViewModel.needsRefresh = false
            loadTranslation()
        }
    }

    override fun setupBackPressed() {
        mediaPlayer?.pause()
        (actionController() as ActionControllerImpl).showAction(
            requireActivity(),
            "action_back_in_translate_result"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is stopped before it is released. The released instance stays referenced and
        // must not be reused.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // Ticker teardown failures, including a null handler, are printed so view destruction
        // still completes.
        try {
            progressTicker?.let { ticker ->
                ticker.isRunning = false
                ticker.handler!!.removeMessages(1)
                ticker.stop()
            }
            progressTicker = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun observeState() {
        super.observeState()
        val controller = actionController() as ActionControllerImpl
        val state = Lifecycle.State.CREATED
        collectFlow(controller.adEvents, state, ResultStateCollector(this, 3))
        // Only the state flow matching the source direction is collected.
        if (isFromHuman) {
            collectState(translateViewModel.humanStateFlow, state, ResultStateCollector(this, 4))
        } else {
            collectState(translateViewModel.translateStateFlow, state, ResultStateCollector(this, 5))
        }
        collectFlow(translateViewModel.events, state, ResultStateCollector(this, 0))
        val controllerAgain = actionController() as ActionControllerImpl
        collectFlow(controllerAgain.adState, state, ResultStateCollector(this, 1))
    }

    /**
     * 75500 ms becomes "01" and "15". Minutes are not capped, so 100 minutes or more prints three
     * digits.
     */
    fun updateTimeLabel(currentMillis: Long) {
        val currentMinutes = currentMillis / 60000
        val currentSeconds = (currentMillis / 1000) % 60

        val currentMin = if (currentMinutes < 10) "0$currentMinutes" else currentMinutes.toString()
        val currentSec = if (currentSeconds < 10) "0$currentSeconds" else currentSeconds.toString()

        // A total of 125000 ms gives "02" and "05".
        val totalMinutes = (translateViewModel.totalDuration / 1000) / 60
        val totalSeconds = (translateViewModel.totalDuration / 1000) - (totalMinutes * 60)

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

    /**
     * The loading state is set before each launch so observers see it first. The work runs in
     * viewModelScope, so it outlives the view.
     */
    fun loadTranslation() {
        if (requireContext().isNetworkAvailable()) {
            if (isFromHuman) {
                val viewModel = translateViewModel
                viewModel.humanState.value = LoadingState(0)
                viewModel.viewModelScope.launch {
                    viewModel.translateHumanCoroutine()
                }
            } else {
                val viewModel = translateViewModel
                // appState.isActive chooses the repeat request over the first one.
                if (viewModel.appState.isActive) {
                    viewModel.translateState.value = LoadingState(0)
                    viewModel.viewModelScope.launch {
                        viewModel.loadTranslationAgainCoroutine()
                    }
                } else {
                    viewModel.translateState.value = LoadingState(0)
                    viewModel.viewModelScope.launch {
                        viewModel.loadTranslationCoroutine()
                    }
                }
            }
        } else {
            // Without a network, the error path runs instead of a request.
            val viewModel = translateViewModel
            viewModel.viewModelScope.launch {
                viewModel.errorCoroutine()
            }
        }
    }

    override fun bindingInflater(): (LayoutInflater) -> ViewBinding {
        return FragmentTranslateResultBinding::inflate
    }

    override fun getSoundViewModel(): SoundPlayerState {
        return soundViewModel
    }

    override fun getScreenType(): Screen {
        return screenType
    }

    companion object {}
}
