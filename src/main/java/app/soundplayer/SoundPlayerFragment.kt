package app.soundplayer

import ads.admob.ActionControllerImpl
import adstate.BannerUiResource
import android.media.AudioManager
import android.media.MediaPlayer
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ads.AdsHelper
import app.flow.FlowObserver
import app.main.SuccessResult
import app.mainflow.PagerViewModel
import app.screen.RequiredArgumentDelegate
import app.screen.Screen
import breed.detail.BaseFragment
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentSoundPlayerBinding
import extensions.gone
import extensions.setOnSafeClickListener
import extensions.visible
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mainhost.MainHostFragment
import mainhost.MainHostViewModel

/**
 * The sound player: downloads [soundFileName], then plays it in a loop with the vibration and
 * flash alerts until the chosen timer ends or the player closes.
 */
class SoundPlayerFragment :
    BaseFragment<FragmentSoundPlayerBinding, PagerViewModel>(R.layout.fragment_sound_player, 8) {

    var soundFileName: String by RequiredArgumentDelegate()
    var soundResId: Int by RequiredArgumentDelegate()
    var isOpenFromResult: Boolean by RequiredArgumentDelegate()
    var title: String by RequiredArgumentDelegate()

    val soundViewModel: SoundViewModel by viewModels()
    val pagerViewModel: PagerViewModel by activityViewModels()

    /** The host that the player was opened in (TimerFragmentAction's last case: the parent). */
    val mainHostViewModel: MainHostViewModel by viewModels(ownerProducer = { TimerFragmentAction(this, 5)() as androidx.lifecycle.ViewModelStoreOwner })

    override val viewModel: PagerViewModel get() = pagerViewModel
    override val screenType = Screen.SOUND_PLAYER
    override val bindingInflater: (View) -> FragmentSoundPlayerBinding = FragmentSoundPlayerBinding::bind

    /** The host was opened for the player (a sound of the grid), so closing it shows the host's pages. */
    val isLaunchedFromHost: Boolean get() = (parentFragment as? MainHostFragment)?.screenName == Screen.SOUND_PLAYER.name
    /** Not opened over a result: closing it from a result returns home and asks for a rating. */
    val isOpenedFromHome: Boolean get() = !isOpenFromResult

    private val audioManager by lazy { TimerFragmentAction(this, 1)() as AudioManager }

    var mediaPlayer: MediaPlayer? = null

    override fun bindViews() {
        binding.toolbar.tvTitle.text = title
        binding.toolbar.ivLeft.setOnSafeClickListener { TimerFragmentAction(this, 0)() }
        binding.toolbar.tvTitle.setOnSafeClickListener { TimerFragmentAction(this, 3)() }
        // The volume of the music stream, kept for the players (AppPreferences.getVolume).
        binding.sliderVolume.valueTo = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        binding.sliderVolume.value = appPreferences().getVolume().toInt().toFloat().coerceIn(0f, binding.sliderVolume.valueTo)
        binding.sliderVolume.addOnChangeListener { _, value, _ ->
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value.toInt(), 0)
            appPreferences().setVolume(value)
        }
        binding.btnSound.setOnSafeClickListener {
            if (mediaPlayer?.isPlaying == true) stopAllAlerts() else viewLifecycleOwner.lifecycleScope.launch { startAlert() }
        }
        binding.btnTimer.setOnSafeClickListener { TimerFragmentAction(this, 4)() }
        soundViewModel.playSound(soundFileName)
    }

    override fun observeViewModel() {
        FlowObserver.observe(this, soundViewModel.state, Lifecycle.State.CREATED, AlertUiHandler(this, 4))
        val ads = actionController as ActionControllerImpl
        FlowObserver.observe(this, ads.adEvents, Lifecycle.State.CREATED, AlertUiHandler(this, 1))
        FlowObserver.observe(this, ads.adEventFlow, Lifecycle.State.CREATED, AlertUiHandler(this, 2))
    }

    override fun loadAds() {
        AdsHelper.loadAd(actionController, requireActivity(), "sound_player_inline")
        AdsHelper.loadAd(actionController, requireActivity(), "sound_player_anchored_bottom")
        AdsHelper.prepareAd(actionController, requireActivity(), "action_back_in_sound_player")
    }

    override fun handleResume() {
        super.handleResume()
        soundViewModel.canShowDialog = true
        if (soundViewModel.pendingAction) {
            soundViewModel.pendingAction = false
            AlertUiHandler(this, 3)(false)
        }
    }

    override fun handlePause() {
        soundViewModel.canShowDialog = false
        super.handlePause()
    }

    /** Back shows the interstitial of "action_back_in_sound_player"; its end leaves (AlertUiHandler case 2). */
    override fun onBackPressed() =
        (actionController as ActionControllerImpl).handleAction(requireActivity(), "action_back_in_sound_player")

    override fun handleDestroy() {
        stopAllAlerts()
        mediaPlayer?.release()
        mediaPlayer = null
        super.handleDestroy()
    }

    /** Plays the downloaded sound in a loop and starts the vibration and flash alerts. */
    suspend fun startAlert() {
        val file = (soundViewModel.state.value as? SuccessResult)?.data as? File ?: return
        binding.progressDownload.gone()
        binding.ivSound.visible()
        binding.btnSound.isEnabled = true
        binding.btnTimer.isEnabled = true
        val player = mediaPlayer ?: withContext(Dispatchers.IO) {
            MediaPlayer().apply {
                setDataSource(file.path)
                isLooping = true
                prepare()
            }
        }.also { mediaPlayer = it }
        player.start()
        soundViewModel.startVibrationLoop()
        soundViewModel.startFlashLoop()
    }

    fun stopAllAlerts() {
        if (mediaPlayer?.isPlaying == true) mediaPlayer?.pause()
        soundViewModel.stopAlerts()
    }

    /** Stops the alerts and leaves the player (AlertUiHandler's last case). */
    fun closePlayer() {
        stopAllAlerts()
        AlertUiHandler(this, 5)(0)
    }

    fun showBannerNative(container: BannerNativeContainerLayout, resource: BannerUiResource, place: String) =
        showBanner(container, resource, place)

    /** Runs [then] once the interstitial of [place] is over. */
    fun showInterstitial(event: adstate.ActionEvent, place: String, then: (Any?) -> Unit) =
        bindAction(event, place) { then(0) }
}
