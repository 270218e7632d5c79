package breed.detail

import android.view.View
import androidx.viewbinding.ViewBinding
import adstate.ActionEvent
import adstate.BannerUiResource
import app.analytics.AnalyticsManager
import app.control.ActionController
import app.main.ScreenViewModel
import app.prefs.AppPreferences
import app.screen.FragmentDependencyProvider
import app.screen.Screen
import app.screen.ScreenFragment
import app.shortcut.AppSettings
import com.elnetra.base.R
import com.elnetra.base.customviews.ads.BannerNativeContainerLayout
import com.elnetra.base.ui.BaseFeatureActivity

/**
 * Base of the main screens' pages: a [ScreenFragment] with its binding typed, and the steps the
 * pages fill in under their own names. [kind] tells the pages apart where they share helpers.
 */
abstract class BaseFragment<VB : ViewBinding, VM : ScreenViewModel>(layoutId: Int, val kind: Int = 0) :
    ScreenFragment<VM>(layoutId) {

    @Suppress("UNCHECKED_CAST")
    override val binding: VB get() = viewBinding as VB

    /** Makes the page's binding from its inflated layout; pages that inflate their own views have none. */
    open val bindingInflater: (View) -> VB
        get() = throw UnsupportedOperationException("${javaClass.simpleName} binds its own views")

    /** The view shown while the page's layout inflates. */
    open val layoutId: Int get() = R.layout.layout_loading_view_transparent

    override fun getBindingFactory(): (View) -> ViewBinding = bindingInflater

    override fun getLoadingLayoutId(): Int = layoutId

    override fun defaultScreenType(): Screen = screenType

    override fun setupViews() {
        super.setupViews()
        bindViews()
        applyMenuVisibility()
    }

    override fun observeFlows() = observeViewModel()

    override fun loadAd() = loadAds()

    override fun handleBackPressed() = onBackPressed()

    override fun handleDestroy() {
        hideInlineAds()
        hideBanner()
        super.handleDestroy()
    }

    open fun bindViews() {}

    open fun observeViewModel() {}

    open fun loadAds() {}

    open fun hideBanner() {}

    open fun hideInlineAds() {}

    /** Shows or hides the menu items that the remote config turns on or off. */
    open fun applyMenuVisibility() {}

    open fun onBackPressed() = navigateBack()

    fun appPreferences(): AppPreferences = FragmentDependencyProvider(this, 0)() as AppPreferences

    /** The ads controller, as the pages read it. */
    val actionController: ActionController get() = actionController()

    val analytics: AnalyticsManager get() = analytics()

    /** Locked content needs an ad first: ads are on and the user has not paid them away. */
    fun isAdsEnabled(): Boolean = !premiumState().isPremium() && appSettings().adConfig().enabled

    fun analytics(): AnalyticsManager = analyticsManager()

    fun appSettings(): AppSettings = FragmentDependencyProvider(this, 3)() as AppSettings

    /** What the user has paid for or unlocked. */
    fun premiumState(): AppPreferences = appPreferences()

    /** Puts an ad state of the banner [place] into [container]. */
    fun showBanner(container: BannerNativeContainerLayout, resource: BannerUiResource, place: String) =
        (requireActivity() as BaseFeatureActivity<*, *>).applyAdResource(container, resource, place)

    /** Runs [block] once the full-screen ad of [place] is done. */
    fun bindAction(event: ActionEvent, place: String, block: () -> Unit) {
        if (event is ActionEvent.EventItem && event.name == place) block()
    }
}
