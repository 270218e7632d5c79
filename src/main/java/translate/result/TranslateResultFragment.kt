package translate.result

import ads.admob.ActionControllerImpl
import adsext.destroyBanner
import adsext.hideBanner
import adsext.loadBanner
import adsext.onContentReady
import adsext.preloadBanner
import adsext.preloadInterstitial
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import breed.detail.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import databinding.FragmentTranslateResultBinding
import extensions.observe
import extensions.observeState
import mainhost.MainHostViewModel
import app.screen.RequiredArgumentDelegate
import app.screen.Screen
import app.soundplayer.ProgressTimer
import app.main.SoundPlayerState
import app.main.ErrorResult
import app.main.ObjectHolder
import app.main.SuccessResult
import translator.R
import utils.isOnline
import utils.isRtl
import views.hide
import views.setOnSingleClickListener
import views.show
import java.io.File
import core.R as CoreR

/**
 * Plays one translated sound file from filesDir and switches between the loading, error and player
 * layouts. Playback flags live in resultViewModel so they outlast view recreation.
 */
class TranslateResultFragment :
    BaseFragment<FragmentTranslateResultBinding>(R.layout.fragment_translate_result) {
    private val mainHostViewModel: MainHostViewModel by activityViewModels()
    /**
     * Scoped to the activity, so this instance is shared with other screens in the same activity.
     */
    override val translateViewModel: SoundPlayerState by viewModels(
        ownerProducer = { requireActivity() },
    )
    override val screenName: (View) -> FragmentTranslateResultBinding
        get() = FragmentTranslateResultBinding::bind
    override val screenType: Screen = Screen.TEMPLATE_RESULT
    /**
     * Scoped to this fragment, so download and playback flags survive view recreation, while
     * mediaPlayer is rebuilt with each view.
     */
    private val resultViewModel: TranslateResultViewModel by viewModels()
    private var isDog: Boolean by RequiredArgumentDelegate()
    private var repeat: Int by RequiredArgumentDelegate()
    private var resIcon: Int by RequiredArgumentDelegate()
    private var resLabel: Int by RequiredArgumentDelegate()
    private var fileName: String by RequiredArgumentDelegate()

    /**
     * The sound_player and back placements are only preloaded here; only the two translate_result
     * banners are loaded for display.
     */
    override fun setupAds() {
        actionController.preloadBanner(requireActivity(), "sound_player_inline")
        actionController.preloadBanner(requireActivity(), "sound_player_anchored_bottom")
        actionController.preloadInterstitial(
            requireActivity(), "action_back_in_sound_player"
        )
        actionController.preloadInterstitial(
            requireActivity(), "action_back_in_translate_result"
        )
        actionController.loadBanner(
            requireActivity(), "translate_result_inline"
        )
        actionController.loadBanner(
            requireActivity(), "translate_result_anchored_bottom"
        )
    }

    override fun hideAds() {
        actionController.hideBanner(requireActivity(), "translate_result_inline")
        actionController.hideBanner(requireActivity(), "translate_result_anchored_bottom")
    }

    /**
     * Destroys the bottom banner rather than hiding it, unlike hideAds.
     */
    override fun hideBottomAd() {
        actionController.destroyBanner("translate_result_anchored_bottom")
    }

    /**
     * Lazy, so the activity is resolved on first use in bindViews, after attach.
     */
    private val audioManager by lazy {
        activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    private var mediaPlayer: MediaPlayer? = null
    private var progressTimer: ProgressTimer? = null
    private var isPrepared = false
    private fun observeResultViewModel() {
        // Reloads after an ad closes only while resumed; otherwise pendingReload defers it to
        // onResume.
        observe(
            (actionController as ActionControllerImpl).adClosedFlow,
            Lifecycle.State.CREATED
        ) {
            if (resultViewModel.isResumed) prepareAudio()
            else resultViewModel.pendingReload = true
        }
        observeState(
            resultViewModel.uiStateFlow,
            Lifecycle.State.CREATED
        ) {
            when (it) {
                is SuccessResult -> {
                    binding.layoutLoading.hide()
                    binding.layoutSoundNow.show()
                    // reset returns the player to idle, the only state where setDataSource is
                    // accepted, so a repeated SuccessResult can prepare it again.
                    mediaPlayer?.reset()
                    mediaPlayer?.setDataSource(File(requireContext().filesDir, fileName).path)
                    mediaPlayer?.prepare()
                    // A missing player gives a duration of 0.
                    resultViewModel.durationInMillis = (mediaPlayer?.duration ?: 0).toLong()
                    updateDurationText(0)
                    binding.ivPlayPause.isEnabled = true
                    binding.layoutSoundNow.isEnabled = true
                    binding.sliderProgress.isEnabled = true
                    isPrepared = true
                }
                is ErrorResult -> {
                    binding.layoutContent.hide()
                    binding.layoutError.show()
                }
                is ObjectHolder -> {
                    binding.layoutLoading.show()
                    binding.layoutSoundNow.hide()
                }
                else -> {}
            }
        }
        // Fires when prepareAudio finds no network and shows the error layout in place of the
        // content.
        observe(
            resultViewModel.eventChannel,
            Lifecycle.State.CREATED
        ) {
            binding.layoutContent.hide()
            binding.layoutError.show()
        }
        observe(
            (actionController as ActionControllerImpl).adShowingFlow,
            Lifecycle.State.CREATED
        ) {
            mediaPlayer?.pause()
        }
    }

    override fun bindViews() {
        // Applies the stored volume to the music stream, the same stream the player uses.
        // FLAG_PLAY_SOUND also plays a feedback tone.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC, audioState.getVolume().toInt(), AudioManager.FLAG_PLAY_SOUND
        )
        // Controls stay disabled until SuccessResult has prepared the player.
        binding.ivPlayPause.isEnabled = false
        binding.layoutSoundNow.isEnabled = false
        // The icon is restored from the view model so it matches the playing flag after view
        // recreation.
        if (resultViewModel.isPlaying) binding.ivPlayPause.setImageResource(R.drawable.ic_pause_circle) else binding.ivPlayPause.setImageResource(
            R.drawable.ic_play_circle
        )
        binding.layoutContent.show()
        binding.layoutError.hide()
        binding.layoutLoading.show()
        binding.layoutSoundNow.show()
        Glide.with(this).load(resIcon).v().f(K1.t_2.a)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(resources.getDimensionPixelSize(CoreR.dimen._8dp))))
            .into(binding.ivIcon)
        // Once downloaded, the StateFlow replays SuccessResult to the new observer, which prepares
        // the new player without downloading again.
        if (!resultViewModel.isDownloaded) prepareAudio() else {
            onContentReady(requireActivity())
        }
    }

    /**
     * When offline, no download starts; an event is sent that shows the error layout.
     */
    private fun prepareAudio() {
        if (isOnline(requireContext())) resultViewModel.setDownloadedFileState(
            fileName
        ) else resultViewModel.simulateTurnOnNetwork()
    }

    /**
     * Shows position and total as zero-padded minutes and seconds, e.g. 125000 ms gives "02" and
     * "05". Minutes above 99 print every digit.
     */
    private fun updateDurationText(currentPosition: Long) {
        val currentMinutes =
            currentPosition / 1000 / 60
        val currentSeconds = (currentPosition / 1000) - currentMinutes * 60
        val currentMinutesStr = if (currentMinutes < 10) "0".plus(currentMinutes)
        else currentMinutes.toString()
        val currentSecondsStr = if (currentSeconds < 10) "0".plus(currentSeconds)
        else currentSeconds.toString()

        val durationMinutes = resultViewModel.durationInMillis / 1000 / 60
        val durationSeconds = (resultViewModel.durationInMillis / 1000) -
                durationMinutes * 60
        val durationMinutesStr = if (durationMinutes < 10) "0".plus(durationMinutes)
        else durationMinutes.toString()
        val durationSecondsStr = if (durationSeconds < 10) "0".plus(durationSeconds)
        else durationSeconds.toString()
        binding.tvDuration.text = getString(
            R.string.translate_result_duration_count_down_format,
            currentMinutesStr,
            currentSecondsStr,
            durationMinutesStr,
            durationSecondsStr
        )
    }

    override fun observeData() {
        super.observeData()
        observeResultViewModel()
    }

    override fun setupListeners() {
        // One player per view. It is released in onDestroyView.
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
        )
        if (isRtl(requireContext())) binding.ivPlayPause.rotation = 180f
        binding.toolbar.ivLeft.setOnSingleClickListener { handleBack() }
        binding.toolbar.tvTitle.setOnSingleClickListener { handleBack() }
        binding.toolbar.ivRight.setOnSingleClickListener { handleBack() }
        // The whole row forwards taps to the play button.
        binding.layoutSoundNow.setOnSingleClickListener { binding.ivPlayPause.performClick() }
        binding.layoutTranslateAgain.setOnSingleClickListener { handleBack() }
        // button control
        binding.ivPlayPause.setOnClickListener {
            if (!resultViewModel.isPlaying) {
                mediaPlayer?.start()
                binding.ivPlayPause.setImageResource(R.drawable.ic_pause_circle)
                resultViewModel.isPlaying = true
            } else {
                mediaPlayer?.pause()
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_circle)
                resultViewModel.isPlaying = false
            }
        }
        // Only user drags seek. The slider value is passed on as milliseconds.
        binding.sliderProgress.addOnChangeListener { _, value, fromUser ->
            if (fromUser) mediaPlayer?.seekTo(value.toInt())
        }
        binding.sliderProgress.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        resultViewModel.isResumed = true
        // Clears the flag before reloading so the deferred reload runs once.
        if (resultViewModel.pendingReload) {
            resultViewModel.pendingReload = false
            prepareAudio()
        }
    }

    override fun onPause() {
        super.onPause()
        // Marks the screen not resumed so an ad closing now defers its reload.
        resultViewModel.isResumed = false
        // pause mediaplayer
        mediaPlayer?.pause()
        // pause timer
        progressTimer?.let { if (it.isRunning) it.pause() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        // handler!! throws if the timer has no handler; the catch keeps view teardown from
        // crashing.
        try {
            progressTimer?.also {
                it.isRunning = false
                it.handler!!.removeMessages(1)
                it.release()
            }
            progressTimer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun handleBack() {
        // Pauses before the back interstitial can show.
        mediaPlayer?.pause()
        (actionController as ActionControllerImpl).performAction(requireActivity(), "action_back_in_translate_result")
    }

    companion object
}
