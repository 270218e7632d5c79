/*
 * Shows a grid of cat or dog sounds on a pager page and opens the sound player when one is tapped.
 * bindViews builds the adapter and sizes each cell from the screen width and span count. It then
 * installs either a plain grid or an ad-aware grid with its own spacing, depending on whether the
 * inline placement is enabled. observeViewModel adds two flow observers, one for the sounds list
 * and one for ad events. The inline ad is requested at most once until hideInlineAds clears the
 * flag.
 */
package app.sound

import ads.admob.ActionControllerImpl
import common.logEvent
import android.view.View
import app.ads.AdsHelper
import app.flow.FlowObserver
import app.R
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.mainflow.OpenMainFlowAction
import app.mainflow.PagerViewModel
import app.screen.RequiredArgumentDelegate
import app.screen.Screen
import base.R as BaseR
import breed.detail.BaseFragment
import delegate.AutoClearedValue
import com.elnetra.base.customviews.recyclerview.NpaGridLayoutManager
import com.elnetra.featuremain.ui.mainflow.SoundPlayerData
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.elnetra.featuremain.databinding.FragmentSoundsBinding
import decoration.SpacingItemDecoration

class SoundsFragment
    : BaseFragment<FragmentSoundsBinding, PagerViewModel>(R.layout.fragment_sounds, 4) {

    // Activity-scoped, so it is shared across the activity's fragments. It is also this screen's
    // viewModel and receives navigation requests.
    val sharedViewModel by activityViewModels<PagerViewModel>()

    /** Scoped to the pager (SoundPagerSupplier kind 0), so that its cat and dog pages share one list. */
    val soundsViewModel: SoundsViewModel by viewModels(ownerProducer = { SoundPagerSupplier(this, 0)() as androidx.lifecycle.ViewModelStoreOwner })

    private val adapterDelegate = AutoClearedValue<SoundListAdapter>(this)
    val startActivityLauncher = registerForActivityResult(StartActivityForResult()) { }

    // Normal screens get two columns, larger ones three (R.integer.grid_columns); the same count
    // drives the cell-size math below and places the ad row.
    val spanCount by lazy { SoundPagerSupplier(this, 1)() as Int }

    // The first spacing argument of the ad-aware decoration is 3dp for two columns and 5dp
    // otherwise, converted to pixels and truncated. At density 2.0 that gives 6px or 10px.
    private val spacing by lazy { ((if (spanCount == 2) 3 else 5) * resources.displayMetrics.density).toInt() }

    // Ad layout key of the page's inline ad. It also decides, through isEnabled, which grid and
    // decoration bindViews installs.
    val inlinePlacement by lazy { SoundPagerSupplier(this, 3)() as String }

    override val bindingInflater: (View) -> FragmentSoundsBinding = SoundsBinder
    override val viewModel: PagerViewModel
        get() = sharedViewModel

    override val screenType = Screen.SOUNDS

    fun getScreen(): Screen {
        return screenType
    }

    val isDog: Boolean by RequiredArgumentDelegate()

    override val layoutId = R.layout.layout_loading_view_transparent

    fun getLayoutRes(): Int = layoutId
    override fun isBannerEnabled() = false

    // Runs the base observers first, then adds this screen's sound and ad-event observers.
    override fun observeViewModel() {
        super.observeViewModel()
        handleViewModels()
    }

    // Limits the inline ad request to once per view. hideInlineAds resets it so a recreated view
    // may ask again.
    var inlineAdRequested = false
    // The flag is set right after the call, whatever the request's outcome, so nothing is
    // requested again until hideInlineAds.
    override fun loadAds() {
        if (!inlineAdRequested) {
            AdsHelper.loadAd(
                actionController(),
                requireActivity(),
                inlinePlacement
            )
            inlineAdRequested = true
        }
    }

    // Shows the ad for the same placement that loadAds requested.
    override fun showAd() {
        AdsHelper.showAd(
            actionController(),
            requireActivity(),
            inlinePlacement,
            0
        )
    }

    override fun hideInlineAds() {
        inlineAdRequested = false
    }

    // Both observers start at CREATED: handler kind 0 takes each sounds list and kind 1 takes the
    // controller's ad events.
    private fun handleViewModels() {
        FlowObserver.observe(
            this,
            soundsViewModel.soundsState,
            Lifecycle.State.CREATED,
            SoundPagerHandler(this, 0)
        )

        FlowObserver.observe(
            this,
            (actionController() as ActionControllerImpl).adEvents,
            Lifecycle.State.CREATED,
            SoundPagerHandler(this, 1)
        )
    }

    override fun bindViews() {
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
        val adapter = SoundListAdapter(appExecutorsLazy.get(), SoundDiffCallback())

        // Stable ids must be turned on before the adapter is attached to the RecyclerView, which
        // happens below.
        adapter.setHasStableIds(true)

        // A 320dpi phone gets xhdpi and a 320dpi tablet gets xxhdpi; above 480dpi both get
        // xxxhdpi.
        adapter.densityBucket = density
        // The cell width is the screen width left after spanCount + 1 gaps, split by columns. For
        // example, 1080px wide with 36px gaps and two columns gives (1080 - 108) / 2 = 486px.
        adapter.imageSize = (resources.displayMetrics.widthPixels - cellSpacing.times(spanCount + 1)) / spanCount
        // A click checks the connection first (SoundPagerHandler's click branch).
        adapter.selectionHandler = { SoundPagerHandler(this, 2)(it) }

        soundAdapter = adapter

        binding.recyclerView.let {
            it.setHasFixedSize(true)
            it.adapter = soundAdapter

            // A plain grid is used when the inline placement is off. Otherwise
            // NpaGridLayoutManager is used with a SoundsSpanSizeLookup that is given this
            // fragment.
            if (!(actionController() as ActionControllerImpl).isEnabled(inlinePlacement)) {
                it.layoutManager = GridLayoutManager(requireContext(), spanCount)
            } else {
                it.layoutManager = NpaGridLayoutManager(requireContext(), spanCount).apply {
                    spanSizeLookup = SoundsSpanSizeLookup(this@SoundsFragment)
                }
            }

            it.itemAnimator = DefaultItemAnimator()

            // The decoration follows the same check: half the cell gap for the plain grid, or the
            // density-based spacing when the placement is enabled.
            if (!(actionController() as ActionControllerImpl).isEnabled(inlinePlacement)) {
                it.addItemDecoration(
                    SpacingItemDecoration(cellSpacing / 2, cellSpacing)
                )
            } else {
                it.addItemDecoration(
                    SpacingItemDecoration(spacing, cellSpacing)
                )
            }
        }
    }

    // Assigned in bindViews; the soundsState observer submits each list to it.
    var soundAdapter: SoundListAdapter by adapterDelegate

    // Logs a general click event and one for the animal kind. It then asks the shared view model
    // to open the sound player with the item's file name and localized label, not marked as a
    // favorite.
    fun onSoundClicked(item: AnimalSoundItem) {
        logEvent(analytics(), "click_sound_item")
        if (isDog) {
            logEvent(analytics(), "click_sound_item_dog")
        } else {
            logEvent(analytics(), "click_sound_item_cat")
        }
        sharedViewModel.navigate(
            OpenMainFlowAction(
                screenType = Screen.SOUND_PLAYER,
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
