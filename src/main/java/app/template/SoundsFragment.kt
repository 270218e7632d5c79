package app.template

import ads.admob.ActionControllerImpl
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.mainflow.PagerViewModel
import app.screen.RequiredArgument
import app.screen.Screen
import breed.detail.BaseFragment
import com.google.android.gms.internal.ads.Un
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.SoundsBinding
import decoration.GridItemDecoration
import flow.observeFlow
import flow.observeFlowLatest
import app.contracts.f_2
import tracking.logEvent

class SoundsFragment : BaseFragment<SoundsBinding>(R.layout.fragment_sounds, 7) {
    private val resultLauncher =
        registerForActivityResult(f_2()) { }

    private val sharedViewModel: PagerViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so sibling pages under the same parent share one
     * SoundPagerViewModel.
     */
    private val templatesViewModel by viewModels<SoundPagerViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    private var soundAdapter: TemplateAdapter by Un(this)

    override val screen = Screen.NONE

    override val layoutIdLoading = R.layout.layout_loading_view_transparent

    private val isDog by RequiredArgument<Boolean>()

    val gridSpaceCount: Int = 2

    private val inlineConfigKey = "template_dog_inline_item"

    // Whether locked templates have to be unlocked before use
    private val adsEnabled: Boolean by lazy { isAdsEnabled() }

    companion object

    override fun getSharedViewModel(): PagerViewModel {
        return sharedViewModel
    }

    override fun setupRecyclerView() {
        val marginItem = resources.getDimensionPixelSize(R.dimen._16dp)
        val delegates = SoundsListAdapterHelper()
        soundAdapter = TemplateAdapter(executorProvider.value, delegates).apply {
            // Stable IDs assume each item's getId() is unique in the list and unchanged between
            // submissions.
            setHasStableIds(true)
            // Read once here, so the badge follows the first value adsEnabled computed.
            showLockedBadge = adsEnabled
            callback = { template -> onTemplateClick(template) }
        }
        binding.apply {
            recyclerView.apply {
                setHasFixedSize(true)
                adapter = this@SoundsFragment.soundAdapter
                layoutManager = LinearLayoutManager(requireContext())
                itemAnimator = DefaultItemAnimator()
                addItemDecoration(
                    GridItemDecoration(
                        marginItem,
                        0,
                        6,
                    )
                )
            }
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getBindingFactory(): (View) -> SoundsBinding {
        return SoundsBinding::bind
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Collected from CREATED, so the list also updates while the fragment is stopped.
        observeFlow(templatesViewModel.templates, Lifecycle.State.CREATED) {
            soundAdapter.submitList(it)
        }

        // Only the dog page loads native ads, again on each adsState emission while resumed.
        if (isDog) {
            observeFlowLatest((actionController as ActionControllerImpl).adsState, Lifecycle.State.RESUMED) {
                loadNativeAds(inlineConfigKey)
            }
        }
        observeFlowLatest((actionController as ActionControllerImpl).bannerController, Lifecycle.State.CREATED) { controller ->
            controller ?: return@observeFlowLatest
            loadInlineAdaptiveBanner(requireActivity(), controller)
        }
    }

    fun onTemplateClick(template: AnimalTemplate) {
        analytics.logEvent("click_template_item")
        if (isDog) {
            // The ID is appended directly, e.g. ID 3 logs "click_template_item_dog3".
            analytics.logEvent("click_template_item_dog${template.getId()}")
        } else {
            analytics.logEvent("click_template_item_cat${template.getId()}")
        }
        sharedViewModel.loading = isDog
        // The unlock dialog shows only for a locked template while ads are enabled; otherwise the
        // template opens at once.
        if (!template.isUnlock && adsEnabled) {
            val dialog = WatchVideoAdsDialog().apply {
                iconRes = template.resIcon
                labelRes = R.string.tap_to_unlock_template
                // The template reaches the shared model only after the watch tap, so dismissing
                // the dialog leaves the previous value in place.
                onWatchClick = {
                    sharedViewModel.value = template
                    (actionController as ActionControllerImpl).openAction(requireActivity(), "action_open_template")
                }
            }
            dialog.show(childFragmentManager, WatchVideoAdsDialog::class.java.simpleName)
        } else {
            sharedViewModel.value = template
            (actionController as ActionControllerImpl).openAction(requireActivity(), "action_open_template")
        }
    }
}
