package app.sound

import ads.admob.ActionControllerImpl
import analytics.logEvent
import app.R
import app.contracts.StartActivityContract
import app.mainflow.OpenMainFlowAction
import app.mainflow.PagerViewModel
import app.main.SoundPlayerState
import app.screen.RequiredArgumentDelegate
import app.screen.Screen
import base.R as BaseR
import breed.detail.BaseFragment
import com.google.android.gms.internal.ads.Un
import com.elnetra.base.customviews.recyclerview.NpaGridLayoutManager
import com.elnetra.featuremain.ui.mainflow.SoundPlayerData
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import databinding.SoundsBinding
import decoration.EdgeItemDecoration
import decoration.SpacingItemDecoration
import extensions.observe
import extensions.observeFlow
import utils.getContentWidth
import utils.showBannerAd
import utils.showInterstitialAd

class SoundsFragment
    : BaseFragment<SoundsBinding>(R.layout.fragment_sounds, 4) {

    private val soundPlayerVm by activityViewModels<PagerViewModel>()

    private val soundsVm: SoundsViewModel by viewModels()

    private val adapterDelegate = Un<SoundsAdapter>(this)
    private val activityLauncher = registerForActivityResult(StartActivityContract()) { }

    // Normal screens get two columns, larger ones three; the same count drives the cell-size math
    // below.
    private val spanCount by lazy {
        when (requireContext().getScreenSize()) {
            ScreenSize.NORMAL -> 2
            else -> 3
        }
    }

    private val spacing by lazy {
        when (requireContext().getScreenSize()) {
            ScreenSize.NORMAL -> 3.dpToPx
            else -> 5.dpToPx
        }
    }

    // Ad layout key for both the banner and the interstitial. It also decides, through isAdHidden,
    // which grid and decoration initViews installs.
    private val layoutKey by lazy {
        when (requireContext().getScreenSize()) {
            ScreenSize.NORMAL -> Const.AdLayout.BANNER_SOUND_NORMAL
            else -> Const.AdLayout.BANNER_SOUND_LARGE
        }
    }

    override val binder: ViewBinder = SoundsBinder
    override val soundPlayerState: SoundPlayerState
        get() = soundPlayerVm

    private val screenType = Screen.SOUNDS

    override fun getScreen(): Screen {
        return screenType
    }

    // Required argument; it picks which species-specific click event is logged.
    private val isDog: Boolean by RequiredArgumentDelegate()

    private val layoutId = R.layout.layout_loading_view_transparent

    override fun getLayoutRes(): Int = layoutId
    override fun isAdEnabled() = false

    override fun onViewCreated() {
        super.onViewCreated()
        handleViewModels()
    }

    // Limits the interstitial to once per view. onViewDestroyed resets it so a recreated view may
    // show it again.
    private var soundsRequested = false
    override fun showInterstitialOnce() {
        if (!soundsRequested) {
            actionController().showInterstitialAd(
                activity = requireActivity(),
                layoutKey = layoutKey
            )
            soundsRequested = true
        }
    }

    override fun showBanner() {
        actionController().showBannerAd(
            activity = requireActivity(),
            layoutKey = layoutKey,
            refresh = true
        )
    }

    override fun onViewDestroyed() {
        adView = null
        soundsRequested = false
    }

    private fun handleViewModels() {
        observe(
            soundsVm.soundsState,
            Lifecycle.State.CREATED
        ) {
            soundAdapter.submitList(it)
        }

        observeFlow(
            (actionController() as ActionControllerImpl).showBanner,
            Lifecycle.State.CREATED
        ) {
        }
    }

    override fun initViews() {
        val cellSpacing = resources.getDimensionPixelSize(BaseR.dimen._12dp)
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        // Density bucket; tablets use the next one up
        val density = when (resources.displayMetrics.densityDpi) {
            in 0..160 -> if (isTablet) "hdpi" else "mdpi"
            in 161..240 -> if (isTablet) "xhdpi" else "hdpi"
            in 241..320 -> if (isTablet) "xxhdpi" else "xhdpi"
            in 321..480 -> if (isTablet) "xxxhdpi" else "xxhdpi"
            else -> "xxxhdpi"
        }
        val glide = glideRequests
        val animalSoundsListAdapterHelper = SoundsListAdapterHelper()
        val adapter = SoundsAdapter(glide, animalSoundsListAdapterHelper)

        adapter.soundBaseUrl = ""
        adapter.cellSize = -1

        adapter.setHasStableIds(true)

        // Density bucket name, e.g. 320 dpi gives "xhdpi" on a phone and "xxhdpi" on a tablet.
        adapter.soundBaseUrl = density
        // spanCount + 1 gaps cover both edges plus the gaps between columns, e.g. (1080 - 36 * 4)
        // / 3 = 312 px. Integer division drops any remainder.
        adapter.cellSize = (requireActivity().getContentWidth() - cellSpacing.times(spanCount + 1)) / spanCount
        adapter.listener = { onSoundClicked(it) }

        soundAdapter = adapter

        binding.recyclerView.let {
            it.setHasFixedSize(true)
            it.adapter = soundAdapter

            // Both branches test the same isAdHidden result. A plain grid pairs with
            // EdgeItemDecoration, and the span-lookup grid pairs with SpacingItemDecoration. Keep
            // these pairs together when changing either.
            if ((actionController() as ActionControllerImpl).isAdHidden(layoutKey)) {
                it.layoutManager = GridLayoutManager(requireContext(), spanCount)
            } else {
                it.layoutManager = NpaGridLayoutManager(requireContext(), spanCount).apply {
                    spanSizeLookup = SoundsSpanSizeLookup(this@SoundsFragment)
                }
            }

            it.itemAnimator = DefaultItemAnimator()

            if ((actionController() as ActionControllerImpl).isAdHidden(layoutKey)) {
                it.addItemDecoration(
                    EdgeItemDecoration(cellSpacing)
                )
            } else {
                it.addItemDecoration(
                    SpacingItemDecoration(spacing, cellSpacing)
                )
            }
        }
    }

    // Assigned in initViews; the soundsState observer submits each list to it.
    private var soundAdapter: SoundsAdapter by adapterDelegate

    // Logs the generic click event, then the dog or cat one. It then asks the pager to open the
    // player with the file name as path and the resolved label as title.
    private fun onSoundClicked(item: AnimalSoundItem) {
        logEvent(analytics(), "click_sound_item")
        if (isDog) {
            logEvent(analytics(), "click_sound_item_dog")
        } else {
            logEvent(analytics(), "click_sound_item_cat")
        }
        soundPlayerVm.emit(
            OpenMainFlowAction(
                screen = Screen.SOUND_PLAYER,
                soundPlayerData = SoundPlayerData(
                    itemId = -1,
                    path = item.fileName,
                    title = getString(item.resLabel),
                    isFavor = false,
                )
            )
        )
    }
}
