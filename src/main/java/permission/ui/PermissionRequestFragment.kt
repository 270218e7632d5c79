package permission.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import ads.admob.ActionControllerImpl
import app.R
import app.ads.AdsHelper
import app.base.BaseViewModel
import app.databinding.FragmentRequestPermissionBinding
import app.di.FragmentComponentImpl
import app.extensions.bindClick
import app.flow.FlowObserver
import app.permission.MicroPermissionRequester
import app.permission.MicrophonePermission
import app.permission.NotificationPermission
import app.permission.Permission
import app.screen.Screen
import app.screen.ScreenFragment
import app.viewmodel.ViewModelFactories
import com.google.android.play.core.appupdate.d_2
import hilt.context.ContextInjection
import hilt.internal.ComponentChecks
import hilt.internal.GeneratedComponentManager
import hilt.managers.FragmentComponentManager
import hilt.managers.FragmentContextWrapper
import hilt.provider.Lazies
import mainhost.MainHostViewModel

/**
 * Screen that asks for the microphone and notification permissions. It builds its dependency
 * component lazily through GeneratedComponentManager.
 */
class PermissionRequestFragment : ScreenFragment<BaseViewModel>(R.layout.fragment_request_permission), GeneratedComponentManager {

    /**
     * Scoped to the activity, so this fragment shares the view model with the host and its state
     * outlives the fragment.
     */
    override val viewModel by viewModels<MainHostViewModel>(
        ownerProducer = {
            requireActivity()
        }
    )

    override val screenType = Screen.PERMISSION

    private val permissionHelper = MicroPermissionRequester()

    private var componentContext: FragmentContextWrapper? = null
    private val componentLock = Any()
    private var contextInjected = false
    private var membersInjected = false
    @Volatile
    private var componentManager: FragmentComponentManager? = null



    override fun setupViews() {
        val binding = binding as FragmentRequestPermissionBinding
        binding.ivCancel.bindClick {
            navigateBack()
        }

        // At most one request is made on setup. The microphone comes first, and notifications are
        // asked for only once the microphone is already granted.
        if (d_2.i(requireActivity(), MicrophonePermission)) {
            binding.swRecording.isEnabled = false
            if (!d_2.i(requireActivity(), NotificationPermission)) requestPermission(NotificationPermission)
        } else {
            binding.swRecording.isEnabled = true
            requestPermission(MicrophonePermission)
        }

        // Only a switch turning on triggers a request; turning it off does nothing.
        binding.swRecording.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                this@PermissionRequestFragment.permissionHelper.requestPermission(MicrophonePermission)
            }
        }

        binding.swNotification.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                this@PermissionRequestFragment.permissionHelper.requestPermission(NotificationPermission)
            }
        }

        binding.cvRecording.bindClick {
            requestPermission(MicrophonePermission)
        }
        binding.cvNotification.bindClick {
            requestPermission(NotificationPermission)
        }
        // Tapping a switch resyncs it from the real grant state, so its checked state always
        // follows what the system reports.
        binding.swRecording.bindClick {
            refreshSwitchStates()
        }
        binding.swNotification.bindClick {
            refreshSwitchStates()
        }

        // Continue needs only the microphone grant; notifications are optional.
        binding.tvContinue.bindClick {
            if (d_2.i(requireActivity(), MicrophonePermission)) {
                navigateToPermissionAnchor()
            }
        }

    }

    /**
     * A granted switch is checked and disabled, so a grant cannot be undone from this screen.
     */
    override fun refreshSwitchStates() {
        val binding = binding as FragmentRequestPermissionBinding

        if (d_2.i(requireActivity(), MicrophonePermission)) {
            binding.swRecording.isEnabled = false
        } else {
            binding.swRecording.isEnabled = true
        }
        if (d_2.i(requireActivity(), NotificationPermission)) {
            binding.swNotification.isEnabled = false
        } else {
            binding.swNotification.isEnabled = true
        }

        binding.tvContinue.isSelected = d_2.i(requireActivity(), MicrophonePermission)
        binding.swRecording.isChecked = d_2.i(requireActivity(), MicrophonePermission)
        binding.swNotification.isChecked = d_2.i(requireActivity(), NotificationPermission)
    }

    /**
     * The back navigation runs before the navigation to the anchor, so the anchor opens after this
     * screen is popped.
     */
    override fun navigateToPermissionAnchor() {
        AdsHelper.navigateBack(actionController(), requireActivity(), "action_back_from_permission")
        AdsHelper.navigateTo(actionController(), requireActivity(), "permission_anchored_bottom")
    }

    override fun navigateToAnchoredBottom() {
        AdsHelper.navigateToAnchored(actionController(), requireActivity(), "permission_anchored_bottom")
    }

    fun requestPermission(permission: Permission) {
        permissionHelper.requestPermission(permission)
    }

    override fun bindingInflater() = PermissionBindingInflater

    /**
     * Both flows are collected from CREATED, so switch states refresh and empty messages are
     * dropped rather than shown.
     */
    override fun observeState() {
        super.observeState()
        FlowObserver.observe(
            this,
            (actionController() as ActionControllerImpl).events,
            Lifecycle.State.CREATED
        ) {
            refreshSwitchStates()
        }
        FlowObserver.observe(
            this@PermissionRequestFragment,
            (actionController() as ActionControllerImpl).messages,
            Lifecycle.State.CREATED
        ) { message: String ->
            message.takeIf { it.isNotEmpty() }?.let {
                Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds the wrapper only once. It also records whether the base context was already injected,
     * which getContext relies on.
     */
    private fun initContextWrapper() {
        if (componentContext == null) {
            componentContext = FragmentContextWrapper(super.getContext(), this)
            contextInjected = ContextInjection.isInjected(super.getContext())
        }
    }

    /**
     * Both onAttach overloads call this. The flag makes the second call a no-op, and each
     * dependency resolves on first use.
     */
    private fun injectMembers() {
        if (membersInjected) return
        membersInjected = true
        val appComponent =
            (generatedComponent() as PermissionRequestFragmentInjector as FragmentComponentImpl).applicationComponent
        dataStore = Lazies.lazy(appComponent.dataStoreProvider)
        sessionManager = Lazies.lazy(appComponent.sessionManagerProvider)
        executor = Lazies.lazy(appComponent.executorProvider)
        clientFactory = Lazies.lazy(appComponent.clientFactoryProvider)
        networkClient = Lazies.lazy(appComponent.networkClientProvider)
        parser = Lazies.lazy(appComponent.parserProvider)
        storage = Lazies.lazy(appComponent.storageProvider)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        injectMembers()
    }

    override fun navigateBack() {
        (actionController() as ActionControllerImpl).back(requireActivity(), "action_back_from_permission")
    }

    /**
     * Double-checked locking. The volatile field makes other threads see the manager only after it
     * is fully built.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Inflated views get the component-aware wrapper as their context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentContextWrapper(inflater, this))
    }

    /**
     * Before attach this returns null unless the base context was injected; after that it always
     * returns the same wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initContextWrapper()
        return componentContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // If the fragment is attached again to a different activity, the check fails instead of
        // the fragment keeping a stale component.
        val contextWrapper = componentContext
        ComponentChecks.check(contextWrapper == null || FragmentComponentManager.findActivity(
            contextWrapper
        ) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initContextWrapper()
        injectMembers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = preferences()
        // Once both permissions are granted, the grant callback moves straight to the anchored
        // bottom.
        val refreshUi = {
            refreshSwitchStates()
            if (d_2.i(requireActivity(), MicrophonePermission) &&
                d_2.i(requireActivity(), NotificationPermission)) {
                navigateToAnchoredBottom()
            }
        }
        permissionHelper.fragment = this
        permissionHelper.preferences = prefs
        permissionHelper.onGranted = refreshUi
        lifecycle.addObserver(permissionHelper)
    }

}
