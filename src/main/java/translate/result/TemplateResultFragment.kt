/*
 * Shows the result of a template translation: it downloads the template's sound through
 * TemplateResultViewModel, then plays it on a MediaPlayer while a ProgressTimer moves the slider
 * and the duration text. The view model keeps what must outlive a view (downloaded, playing,
 * resumed, pending reload, position), and the fragment reacts to its uiStateFlow and eventChannel
 * as well as to the ad controller's flows. bindViews makes a new player for each view, and
 * onDestroyView releases it. Seeking and the end of playback both rebuild the timer over the whole
 * repeated length, durationInMillis.
 */
package translate.result

import ads.admob.ActionControllerImpl
import app.ads.AdsHelper
import app.flow.FlowObserver
import app.mainflow.PagerViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.analytics.Analytics
import extensions.setOnSafeClickListener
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
import databinding.FragmentTemplateResultBinding
import mainhost.MainHostViewModel
import app.screen.RequiredArgumentDelegate
import app.screen.Screen
import app.soundplayer.ProgressTimer
import app.main.ErrorResult
import app.main.LoadingResult
import app.main.SuccessResult
import translator.R
import extensions.gone
import extensions.visible
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import core.R as CoreR

class TemplateResultFragment :
    BaseFragment<FragmentTemplateResultBinding, MainHostViewModel>(R.layout.fragment_template_result) {
    /** The home pager's view model, for the way back home. */
    val pageViewModel: PagerViewModel by activityViewModels()
    /**
     * The host's view model (TemplateResultCallbacks branch 2: the parent fragment), which opens
     * and closes the screens over it.
     */
    val hostViewModel: MainHostViewModel by viewModels(
        ownerProducer = { TemplateResultCallbacks(this, 2)() as ViewModelStoreOwner },
    )
    /**
     * The base fragment is given the host's view model, so the base class works with the same
     * instance as hostViewModel.
     */
    override val viewModel: MainHostViewModel get() = hostViewModel
    override val bindingInflater: (View) -> FragmentTemplateResultBinding
        get() = BindingFunction.instance
    override val screenType: Screen = Screen.TEMPLATE_RESULT
    /**
     * Scoped to this fragment rather than its view, so its flags and position are still there when
     * the view is destroyed and bound again.
     */
    val resultViewModel: TemplateResultViewModel by viewModels()
    /**
     * The screen's arguments, read through RequiredArgumentDelegate: resIconState is the image
     * Glide draws into ivIcon, and fileNameState is the sound file that prepareAudio asks the view
     * model to download.
     */
    var dogState: Boolean by RequiredArgumentDelegate()
    var repeatState: Int by RequiredArgumentDelegate()
    var resIconState: Int by RequiredArgumentDelegate()
    var resLabelState: Int by RequiredArgumentDelegate()
    var fileNameState: String by RequiredArgumentDelegate()

    /** Set when the way back leads home (TemplateResultCallbacks branch 6). */
    var hasStarted = false

    /**
     * Asks AdsHelper for each place by name; the action_back_in_translate_result prepared here is
     * the one that handleBack later runs.
     */
    override fun loadAds() {
        AdsHelper.loadBanner(actionController, requireActivity(), "sound_player_inline")
        AdsHelper.loadBanner(actionController, requireActivity(), "sound_player_anchored_bottom")
        AdsHelper.prepareAd(
            actionController, requireActivity(), "action_back_in_sound_player"
        )
        AdsHelper.prepareAd(
            actionController, requireActivity(), "action_back_in_translate_result"
        )
        AdsHelper.loadAd(
            actionController, requireActivity(), "translate_result_inline"
        )
        AdsHelper.loadAd(
            actionController, requireActivity(), "translate_result_anchored_bottom"
        )
    }

    /**
     * Hides both translate_result places, while hideBanner below hides only the anchored bottom
     * one.
     */
    override fun hideInlineAds() {
        AdsHelper.hideInlineAds(actionController, "translate_result_inline")
        AdsHelper.hideInlineAds(actionController, "translate_result_anchored_bottom")
    }

    override fun hideBanner() {
        AdsHelper.hideInlineAds(actionController, "translate_result_anchored_bottom")
    }

    /**
     * Lazy, so the audio service is looked up only when bindViews first uses it, and the activity
     * must be attached at that moment.
     */
    private val audioManager by lazy {
        activity?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
    /**
     * Kept in the fragment rather than the view model, so each new view has to build it again in
     * bindViews.
     */
    var mediaPlayer: MediaPlayer? = null
    var progressTimer: ProgressTimer? = null
    private var isPrepared = false
    private fun observeResultViewModel() {
        // A sound that has not downloaded yet is tried again a second after an ad closes, only
        // while resumed; otherwise pendingReload defers it to onResume. A loaded one is kept.
        FlowObserver.observe(
            this,
            (actionController as ActionControllerImpl).screenStateFlow.drop(1),
            Lifecycle.State.CREATED
        ) {
            if (resultViewModel.isDownloaded) return@observe
            // Launched in the view's lifecycle scope, so the delayed retry is cancelled if the
            // view is destroyed before it runs.
            if (resultViewModel.isResumed) viewLifecycleOwner.lifecycleScope.launch { PlayerDelayCoroutine(this@TemplateResultFragment).run() }
            else resultViewModel.pendingReload = true
        }
        FlowObserver.observe(
            this,
            resultViewModel.uiStateFlow,
            Lifecycle.State.CREATED
        ) {
            // The state is typed Any, so the else branch takes any value that is none of the three
            // results.
            when (it) {
                is SuccessResult -> {
                    binding.layoutLoading.gone()
                    binding.layoutSoundNow.visible()
                    // Reset returns the player to its idle state, so a later SuccessResult (after
                    // a retry or a new view) can give it a data source again.
                    mediaPlayer?.reset()
                    // The player, its length of repeat times the sound and its labels
                    // (PlayerSetupCoroutine, which enables the controls once it is ready).
                    TemplateResultActions(this, 2)(it)
                    isPrepared = true
                }
                // The download failed: the reload dialog (TemplateResultActions 2, then 3).
                is ErrorResult -> TemplateResultActions(this, 2)(it)
                is LoadingResult -> {
                    binding.layoutLoading.visible()
                    binding.layoutSoundNow.gone()
                }
                else -> {}
            }
        }
        // Fires when prepareAudio finds no network or the download failed: the dialog that
        // tries again.
        FlowObserver.observe(this, resultViewModel.eventChannel, Lifecycle.State.CREATED, TemplateResultActions(this, 3))
        FlowObserver.observe(
            this,
            (actionController as ActionControllerImpl).fullScreenAdClicks,
            Lifecycle.State.CREATED
        ) {
            // A click on a full-screen ad pauses only the player; the timer and isPlaying are not
            // changed here.
            mediaPlayer?.pause()
        }
        FlowObserver.observe(this, (actionController as ActionControllerImpl).adEvents, Lifecycle.State.CREATED, TemplateResultActions(this, 0))
        FlowObserver.observe(this, (actionController as ActionControllerImpl).adEventFlow, Lifecycle.State.CREATED, TemplateResultActions(this, 4))
    }

    override fun bindViews() {
        // One player per view, there before the sound can load. It is released in onDestroyView.
        mediaPlayer = MediaPlayer()
        mediaPlayer?.setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setLegacyStreamType(AudioManager.STREAM_MUSIC).build()
        )
        // The stored volume is applied to the music stream, the same stream the player's legacy
        // type names; FLAG_PLAY_SOUND makes the system play a tone as it changes.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC, appPreferences().getVolume().toInt(), AudioManager.FLAG_PLAY_SOUND
        )
        // Both controls stay disabled until the player has been set up, so a tap cannot start a
        // player that has no data source.
        binding.ivPlayPause.isEnabled = false
        binding.layoutSoundNow.isEnabled = false
        // The icon comes from the view model, so a view built again shows the state the player was
        // left in.
        if (resultViewModel.isPlaying) binding.ivPlayPause.setImageResource(R.drawable.ic_pause_circle) else binding.ivPlayPause.setImageResource(
            R.drawable.ic_play_circle
        )
        binding.toolbar.ivRight.setImageResource(R.drawable.ic_home)
        binding.layoutContent.visible()
        binding.layoutError.gone()
        // Loading and the sound row are both shown at first; the uiStateFlow observer then hides
        // one of them.
        binding.layoutLoading.visible()
        binding.layoutSoundNow.visible()
        Glide.with(this).load(resIconState).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(resources.getDimensionPixelSize(CoreR.dimen._8dp))))
            .into(binding.ivIcon)
        // If the sound is already downloaded, it is not fetched again: uiStateFlow still holds its
        // SuccessResult and hands it to the new observer, which builds the player again.
        if (!resultViewModel.isDownloaded) prepareAudio() else {
            AdsHelper.refresh(requireActivity() as com.elnetra.base.ui.BaseFeatureActivity<*, *>)
        }
    }

    /**
     * Called from bindViews and from onResume for a deferred reload. With no network, the view
     * model emits on eventChannel instead of downloading.
     */
    fun prepareAudio() {
        if (Analytics.isNetworkAvailable(requireContext())) resultViewModel.setDownloadedFileState(
            fileNameState
        ) else resultViewModel.simulateTurnOnNetwork()
    }

    /**
     * Formats position and total as mm:ss. For example, 75500 ms gives 1 minute and 75 − 60 = 15
     * seconds, so "01" and "15"; a total of 125000 ms gives "02" and "05". Minutes are not split
     * into hours, so 100 minutes or more print three digits.
     */
    fun updateDurationText(currentPosition: Long) {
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

    override fun observeViewModel() {
        // The base class's observers are registered first, then this screen's own.
        super.observeViewModel()
        observeResultViewModel()
    }

    override fun bindListeners() {
        // In right-to-left layouts the play/pause icon is turned round to face the other way.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) binding.ivPlayPause.rotation = 180f
        binding.toolbar.ivLeft.setOnSafeClickListener { handleBack() }
        binding.toolbar.tvTitle.setOnSafeClickListener { handleBack() }
        binding.toolbar.ivRight.setOnSafeClickListener { TemplateResultCallbacks(this, 6)() }
        // "Sounds now" opens the sound player with this template's sound.
        binding.layoutSoundNow.setOnSafeClickListener { TemplateResultCallbacks(this, 7)() }
        binding.layoutTranslateAgain.setOnSafeClickListener { TemplateResultCallbacks(this, 0)() }
        // button control
        binding.ivPlayPause.setOnClickListener {
            // The toggle follows the view model's flag, not the player's own state, so onPause and
            // onPlaybackEnd clear that flag to keep the two in step.
            if (!resultViewModel.isPlaying) {
                mediaPlayer?.start()
                // A paused timer resumes and one that has not started yet is started; while the
                // player is not set up the timer is null and only the player is told to start.
                progressTimer?.let { if (it.isPaused) it.resume() else if (!it.isRunning) it.start() }
                binding.ivPlayPause.setImageResource(R.drawable.ic_pause_circle)
                resultViewModel.isPlaying = true
            } else {
                mediaPlayer?.pause()
                progressTimer?.pause()
                binding.ivPlayPause.setImageResource(R.drawable.ic_play_circle)
                resultViewModel.isPlaying = false
            }
        }
        // Only drags by the user seek; the values that showProgress sets in code come through with
        // fromUser false and so do not seek again.
        binding.sliderProgress.addOnChangeListener { _, value, fromUser ->
            if (fromUser) seekTo(value.toLong())
        }
        // Disabled until the player is set up, for the same reason as the play button.
        binding.sliderProgress.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        resultViewModel.isResumed = true
        // A reload that was put off while the screen was not resumed runs once here, and the flag
        // is cleared first so that it runs only once.
        if (resultViewModel.pendingReload) {
            resultViewModel.pendingReload = false
            prepareAudio()
        }
    }

    override fun onPause() {
        super.onPause()
        resultViewModel.isResumed = false
        // pause mediaplayer
        mediaPlayer?.pause()
        // pause timer
        progressTimer?.let { if (it.isRunning) it.pause() }
        // Shown paused too, so the next tap plays again.
        resultViewModel.isPlaying = false
        // The binding is used only while viewBinding is set, since onPause can run when there is
        // no view.
        if (viewBinding != null) binding.ivPlayPause.setImageResource(R.drawable.ic_play_circle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is stopped and released with its view; bindViews gives the next view a new
        // one.
        mediaPlayer?.stop()
        mediaPlayer?.release()
        try {
            // The timer is dropped along with the player, so seekTo or onPlaybackEnd builds a new
            // one for the next view.
            progressTimer?.cancel()
            progressTimer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() = handleBack()

    fun handleBack() {
        // The sound is paused before the back action runs, so it does not keep playing behind
        // whatever that action shows.
        mediaPlayer?.pause()
        (actionController as ActionControllerImpl).handleAction(requireActivity(), "action_back_in_translate_result")
    }

    fun showBannerNative(container: com.elnetra.base.customviews.ads.BannerNativeContainerLayout, resource: adstate.BannerUiResource, place: String) =
        showBanner(container, resource, place)

    /** Runs [then] once the interstitial of [place] is over. */
    fun showInterstitialAd(event: adstate.ActionEvent, place: String, then: (Any?) -> Unit) =
        bindAction(event, place) { then(0) }

    /** Moves to [position] ms of the repeats: that place in its loop, and the progress from there. */
    fun seekTo(position: Long) {
        // One loop is the player's duration. Without a prepared player (a null or zero duration)
        // nothing happens.
        val loop = mediaPlayer?.duration?.takeIf { it > 0 } ?: return
        // The position counts across all the repeats, so it is reduced to a place within one loop:
        // with a 4000 ms loop, 9500 ms seeks to 1500.
        mediaPlayer?.seekTo((position % loop).toInt())
        progressTimer?.cancel()
        // A new timer counts the whole length from the chosen position; it starts now only while
        // playing, otherwise the next play tap starts it because it is not running yet.
        progressTimer = ProgressTimer(this, resultViewModel.durationInMillis, 1, position)
        if (resultViewModel.isPlaying) progressTimer?.start()
        showProgress(position)
    }

    /** The sound has played [position] ms of its repeats. */
    fun showProgress(position: Long) {
        resultViewModel.currentPositionInMillis = position
        // Kept at or below the slider's valueTo, so a position past the end still sets a value
        // within the slider's range.
        binding.sliderProgress.value = position.toFloat().coerceAtMost(binding.sliderProgress.valueTo)
        updateDurationText(position)
    }

    /** All the repeats have played: back to the start, paused. */
    fun onPlaybackEnd() {
        mediaPlayer?.pause()
        mediaPlayer?.seekTo(0)
        // A fresh timer from zero that is not started; the next play tap starts it because it is
        // not running yet.
        progressTimer = ProgressTimer(this, resultViewModel.durationInMillis, 1)
        resultViewModel.isPlaying = false
        showProgress(0)
        binding.ivPlayPause.setImageResource(R.drawable.ic_play_circle)
    }

    companion object {}
}
