/*
 * Shows one page of animal templates, dog or cat by isDog, and sends a tap either straight to the
 * open action or through a watch-ads dialog to the unlock action. bindViews creates the adapter,
 * and observeViewModel feeds the template flow and the ad flows to TemplateCallbacks types 1, 2
 * and 3. onTemplateClick writes the chosen template and page into the activity-scoped
 * sharedViewModel, where those callbacks read them, and saveUnlockedTemplates persists unlocks.
 */
package app.template

import ads.admob.ActionControllerImpl
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.mainflow.PagerViewModel
import app.screen.RequiredArgumentDelegate
import app.ads.AdsHelper
import app.flow.FlowObserver
import app.screen.Screen
import breed.detail.BaseFragment
import delegate.AutoClearedValue
import com.elnetra.featuremain.R
import com.elnetra.featuremain.databinding.FragmentSoundsBinding
import decoration.SpacingItemDecoration
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

class TemplatesFragment : BaseFragment<FragmentSoundsBinding, PagerViewModel>(R.layout.fragment_sounds, 7) {
    /**
     * Registered as a field initializer, which meets the rule that registerForActivityResult is
     * called before the fragment is created; its result callback does nothing.
     */
    private val resultLauncher =
        registerForActivityResult(StartActivityForResult()) { }

    val sharedViewModel: PagerViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so sibling pages under the same parent share one
     * TemplatesViewModel.
     */
    val templatesViewModel by viewModels<TemplatesViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    var templateAdapter: TemplateAdapter by AutoClearedValue(this)

    override val screenType = Screen.NONE

    override val layoutId = R.layout.layout_loading_view_transparent

    val isDog: Boolean by RequiredArgumentDelegate()

    /**
     * Index of the inline ad row in the dog list; also passed to onAdLoaded.
     */
    val gridSpaceCount: Int = 2

    /**
     * Serves both as the placement AdsHelper loads and as the filter for ad results in type 2
     * callbacks.
     */
    val inlineConfigKey = "template_dog_inline_item"

    // Whether locked templates have to be unlocked before use
    private val adsEnabled: Boolean by lazy { isAdsEnabled() }

    companion object {}

    override val viewModel: PagerViewModel get() {
        return sharedViewModel
    }

    override fun bindViews() {
        val marginItem = resources.getDimensionPixelSize(R.dimen._16dp)
        templateAdapter = TemplateAdapter(appExecutorsLazy.get(), TemplateDiffCallback()).apply {
            setHasStableIds(true)
            showLockedBadge = adsEnabled
            callback = { template -> onTemplateClick(template) }
        }
        binding.apply {
            recyclerView.apply {
                setHasFixedSize(true)
                adapter = this@TemplatesFragment.templateAdapter
                layoutManager = LinearLayoutManager(requireContext())
                itemAnimator = DefaultItemAnimator()
                addItemDecoration(
                    SpacingItemDecoration(
                        marginItem,
                        6,
                    )
                )
            }
        }
    }

    fun isFullScreen(): Boolean {
        return false
    }

    override fun getBindingFactory(): (View) -> FragmentSoundsBinding {
        return FragmentSoundsBinding::bind
    }

    override fun observeViewModel() {
        super.observeViewModel()

        FlowObserver.observe(this, templatesViewModel.templates, Lifecycle.State.CREATED, TemplateCallbacks(this, 1))

        // Only the dog page loads and receives the inline ad: each screenStateFlow emission while
        // resumed asks AdsHelper to load inlineConfigKey, and results come through adEvents.
        // actionController must be an ActionControllerImpl, or these casts throw
        // ClassCastException.
        if (isDog) {
            FlowObserver.observe(this, (actionController as ActionControllerImpl).screenStateFlow, Lifecycle.State.RESUMED) {
                AdsHelper.loadAd(actionController, requireActivity(), inlineConfigKey)
            }
            FlowObserver.observe(this, (actionController as ActionControllerImpl).adEvents, Lifecycle.State.CREATED, TemplateCallbacks(this, 2))
        }
        // The ads that unlock or open a template report back here.
        FlowObserver.observe(this, (actionController as ActionControllerImpl).adEventFlow, Lifecycle.State.CREATED, TemplateCallbacks(this, 3))
    }

    fun onTemplateClick(template: AnimalTemplate) {
        analytics.logEvent("click_template_item")
        // Example: tapping id 7 on the dog page logs click_template_item, then
        // click_template_item_dog7.
        if (isDog) {
            analytics.logEvent("click_template_item_dog${template.id}")
        } else {
            analytics.logEvent("click_template_item_cat${template.id}")
        }
        // Stored before either path so the type 4 and 5 callbacks can tell which page acted; it is
        // overwritten even if the dialog is dismissed without watching.
        sharedViewModel.selectedTemplateIsDog = isDog
        // A locked template with ads enabled goes through the dialog, and selectedTemplate is set
        // only when Watch is tapped; otherwise it is set at once and the open action runs.
        if (!template.isUnlock && adsEnabled) {
            val dialog = WatchVideoAdsDialog().apply {
                iconRes = template.resIcon
                labelRes = R.string.tap_to_unlock_template
                onWatchClick = {
                    sharedViewModel.selectedTemplate = template
                    (actionController as ActionControllerImpl).handleAction(requireActivity(), "action_unlock_template")
                }
            }
            dialog.show(childFragmentManager, WatchVideoAdsDialog::class.java.simpleName)
        } else {
            sharedViewModel.selectedTemplate = template
            (actionController as ActionControllerImpl).handleAction(requireActivity(), "action_open_template")
        }
    }

    /** Saves the ids of the unlocked templates, comma-separated, as the template loader reads them. */
    fun saveUnlockedTemplates() {
        // The list read is unfiltered, so dog and cat unlocks are saved together; for example,
        // unlocked ids 3 and 21 give "3,21".
        appPreferences().unlockedTemplateIds =
            templatesViewModel.templates.value.filter { it.isUnlock }.joinToString(",") { it.id.toString() }
    }
}
