package app.uninstall.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.i0_2
import androidx.lifecycle.s0_2
import app.ads.AdsExtensions
import app.ads.AdsManagerImpl
import app.base.FlowCollectorLambda
import app.base.PlaceholderType
import app.screen.ScreenBaseFragment
import app.base.SoundsClickListener
import app.util.FlowObserver
import app.dispatch.ShimmerUtils
import com.elnetra.featurefirst.R
import com.elnetra.featurefirst.databinding.FragmentReasonUninstallBinding

class UninstallReasonFragment :
    ScreenBaseFragment(R.layout.fragment_reason_uninstall), G6.b_2 {

    var contextWrapper: E6.l_2? = null

    var disableGetContextFix: Boolean = false

    @Volatile
    var componentManager: E6.j_2? = null

    val componentManagerLock = Any()

    var injected = false

    /**
     * Store, factory and extras all come from the hosting activity, so the view model belongs to
     * the activity's store, not this fragment's.
     */
    val viewModelLazy = I2.i_2(
        UninstallViewModel::class,
        FragmentOwnerLambda(this, 0),
        FragmentOwnerLambda(this, 2),
        FragmentOwnerLambda(this, 1)
    )

    override val placeholderType = PlaceholderType.NONE

    val reasons = ArrayList<Any>()

    val activityResultLauncher = registerForActivityResult(h.f_2(), X3.j_2(8))

    override fun bindListeners() {
        // Back arrow uses kind 0 to navigate back; Cancel uses kind 1, which launches AppLauncher.
        with(binding as FragmentReasonUninstallBinding) { imgBack.setOnClickListener(UninstallClickListener(this@UninstallReasonFragment, 0))
            btnCancel.setOnClickListener(UninstallClickListener(this@UninstallReasonFragment, 1))
            btnUninstall.let {
                val click = SoundsClickListener(this@UninstallReasonFragment, 7)
                ShimmerUtils.setOnClick(it, click)
            }}
    }

    override fun showBottomBanner() {
        val adsManager = bannerOwner
        val activity = requireActivity()
        AdsExtensions.showAnchoredBanner(adsManager, activity, "uninstall_reason_anchored_bottom", 0, false, 12)
    }

    override fun loadBottomBanner() {
        val adsManager = bannerOwner
        val activity = requireActivity()
        AdsExtensions.preloadAnchoredBanner(adsManager, activity, "uninstall_reason_anchored_bottom", false, 12)
    }

    fun initializeComponentContext() {
        // Built once; later calls keep the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = E6.l_2(super.getContext(), this)
            disableGetContextFix = A6.b_2.a(super.getContext())
        }
    }

    // Assigns the injected dependencies of the base fragment once.
    fun inject() {
        // Both onAttach overloads call this, so the flag keeps the dependencies from being
        // assigned twice.
        if (!injected) {
            injected = true
            val component = ((b() as UninstallReasonFragmentInjector) as K4.p_2).a
            this.H_3 = H6.a_2.a(component.f)
            this.J = H6.a_2.a(component.k)
            this.L = H6.a_2.a(component.g)
            this.N = H6.a_2.a(component.j)
            this.P = H6.a_2.a(component.m)
            this.R = H6.a_2.a(component.n)
            this.T = H6.a_2.a(component.q)
        }
    }

    override fun b(): Any {
        // Checked again under the lock, with a volatile field, so only one E6.j_2 is ever created
        // even when threads race.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = E6.j_2(this)
                }
            }
        }
        return componentManager!!.b()
    }

    override fun getContext(): Context? {
        // With no base context this returns null unless disableGetContextFix is set; otherwise the
        // wrapper is built and returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: s0_2
        get() = D6.d_2.b(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloned with the wrapper so views inflated here see the wrapped context.
        return inflater.cloneInContext(E6.l_2(inflater, this))
    }

    override val bindingFactory
        get() = ReasonUninstallBindingFactory

    override val viewModel: UninstallViewModel
        get() = viewModelLazy.value as UninstallViewModel

    override fun observeFlows() {
        super.observeFlows()
        val adsManager = bannerOwner as AdsManagerImpl
        val callback = FlowCollectorLambda(this, 7)
        // Ad events are observed with CREATED as the lifecycle state.
        val state = androidx.lifecycle.p_2.CREATED
        FlowObserver.observe(this, adsManager.adEvents, state, callback)
    }

    override fun navigateBack() {
        val activity = requireActivity()
        // Back is ignored while an ad is showing.
        if (AdsExtensions.isAdShowing(activity)) {
            return
        }

        // Nothing happens once the activity is finishing or destroyed.
        if (!requireActivity().isFinishing && !requireActivity().isDestroyed && !parentFragmentManager.O()) {
            // When childFragmentManager.G() exceeds 1 the child manager receives the request;
            // otherwise the activity's manager does.
            if (childFragmentManager.G() > 1) {
                val fragmentManager = childFragmentManager
                fragmentManager.y(i0_2(fragmentManager, null, -1, 0), false)
            } else {
                val fragmentManager = requireActivity().q()
                fragmentManager.y(i0_2(fragmentManager, null, -1, 0), false)
            }
        }

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Rejects a second attach to a different activity; a first attach, with no wrapper yet,
        // always passes.
        G6.c_2.a(
            wrapper == null || E6.j_2.c(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }


}
