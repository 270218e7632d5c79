/*
 * Shows a screen that asks for the microphone and notification permissions through a
 * MicroPermissionRequester, mirrors each grant in a switch, and leaves through a back
 * interstitial. onCreate wires the requester's grant callback to refreshSwitchStates. setupViews
 * fires the first request and attaches the click handlers. observeState refreshes the switches on
 * every screen-state emission, applies banner resources to the ad slot and toasts messages.
 * Continuing is allowed only once the microphone is granted, and the notification permission is
 * optional.
 */
package permission.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import ads.admob.ActionControllerImpl
import adstate.BannerUiResource
import com.elnetra.base.ui.BaseFeatureActivity
import app.R
import app.ads.AdsHelper
import app.databinding.FragmentRequestPermissionBinding
import extensions.setOnSafeClickListener
import app.flow.FlowObserver
import app.permission.MicroPermissionRequester
import app.permission.MicrophonePermission
import app.permission.isGranted
import app.permission.NotificationPermission
import app.permission.Permission
import app.screen.Screen
import app.screen.ScreenFragment
import mainhost.MainHostViewModel

class PermissionRequestFragment : ScreenFragment<MainHostViewModel>(R.layout.fragment_request_permission) {

    /**
     * The host's, so this fragment shares the view model with the host and its state outlives the
     * fragment.
     */
    override val viewModel by viewModels<MainHostViewModel>(
        ownerProducer = {
            requireParentFragment()
        }
    )

    override val screenType = Screen.PERMISSION

    /**
     * One requester per fragment instance; onCreate assigns its fragment, preferences and grant
     * callback and registers it on this fragment's lifecycle.
     */
    private val permissionHelper = MicroPermissionRequester()




    override fun setupViews() {
        val binding = binding as FragmentRequestPermissionBinding
        binding.ivCancel.setOnSafeClickListener {
            navigateBack()
        }

        // Asks for at most one permission on setup: the microphone first, and the notification
        // only when the microphone is already granted and the notification is not. A granted
        // recording switch is disabled so it cannot be turned off here.
        if (isGranted(requireActivity(), MicrophonePermission)) {
            binding.swRecording.isEnabled = false
            if (!isGranted(requireActivity(), NotificationPermission)) requestPermission(NotificationPermission)
        } else {
            binding.swRecording.isEnabled = true
            requestPermission(MicrophonePermission)
        }

        // Turning a switch on asks the requester directly, and turning it off requests nothing.
        // This listener also runs when refreshSwitchStates changes isChecked.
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

        // Tapping a card row requests the same permission as that row's switch.
        binding.cvRecording.setOnSafeClickListener {
            requestPermission(MicrophonePermission)
        }
        binding.cvNotification.setOnSafeClickListener {
            requestPermission(NotificationPermission)
        }
        // A click re-reads both grants, so each switch returns to the actual grant state rather
        // than staying where the user flipped it.
        binding.swRecording.setOnSafeClickListener {
            refreshSwitchStates()
        }
        binding.swNotification.setOnSafeClickListener {
            refreshSwitchStates()
        }

        // The notification permission is not required to continue; with the microphone denied, the
        // tap does nothing.
        binding.tvContinue.setOnSafeClickListener {
            if (isGranted(requireActivity(), MicrophonePermission)) {
                navigateToPermissionAnchor()
            }
        }

    }

    /**
     * Rebuilds switch state from the live grants, not from the last toggle: a granted permission
     * shows checked and disabled, and a missing one shows unchecked and enabled. The continue
     * button is selected only when the microphone is granted. Called from the grant callback, from
     * switch clicks and on each screen-state emission.
     */
    fun refreshSwitchStates() {
        val binding = binding as FragmentRequestPermissionBinding

        if (isGranted(requireActivity(), MicrophonePermission)) {
            binding.swRecording.isEnabled = false
        } else {
            binding.swRecording.isEnabled = true
        }
        if (isGranted(requireActivity(), NotificationPermission)) {
            binding.swNotification.isEnabled = false
        } else {
            binding.swNotification.isEnabled = true
        }

        binding.tvContinue.isSelected = isGranted(requireActivity(), MicrophonePermission)
        binding.swRecording.isChecked = isGranted(requireActivity(), MicrophonePermission)
        binding.swNotification.isChecked = isGranted(requireActivity(), NotificationPermission)
    }

    /**
     * Calls navigateBack first, which hands the pop to showInterstitial as a callback, and then
     * requests the anchored-bottom ad.
     */
    fun navigateToPermissionAnchor() {
        navigateBack()
        AdsHelper.showAd(actionController(), requireActivity(), "permission_anchored_bottom", 0)
    }

    /**
     * Shows the same ad placement without leaving the screen; the grant callback calls it once
     * both permissions are granted.
     */
    fun navigateToAnchoredBottom() {
        AdsHelper.showAd(actionController(), requireActivity(), "permission_anchored_bottom", 0)
    }

    fun requestPermission(permission: Permission) {
        permissionHelper.requestPermission(permission)
    }

    override fun getBindingFactory(): (View) -> ViewBinding = FragmentRequestPermissionBinding::bind

    override fun observeState() {
        super.observeState()
        FlowObserver.observe(
            this,
            (actionController() as ActionControllerImpl).screenStateFlow,
            Lifecycle.State.CREATED
        ) {
            // Any screen-state value, whatever it holds, triggers a full refresh of the switches.
            refreshSwitchStates()
        }
        // The screen's own ad slot.
        FlowObserver.observe(this, (actionController() as ActionControllerImpl).adEvents, Lifecycle.State.CREATED) { state: BannerUiResource ->
            (requireActivity() as BaseFeatureActivity<*, *>).applyAdResource((binding as FragmentRequestPermissionBinding).layoutBannerNative, state, "permission_anchored_bottom")
        }
        // Empty messages are dropped, and any other text is shown as a short toast.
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
     * Every back path, including the cancel icon and navigateToPermissionAnchor, goes through the
     * back interstitial, and the real navigation runs only inside its callback.
     */
    override fun navigateBack() {
        actionController().showInterstitial(requireActivity(), "action_back_from_permission") { super.navigateBack() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = appPreferencesLazy.get()
        // On each grant the switches are refreshed, and if both permissions are now granted the
        // anchored-bottom ad is requested without leaving the screen.
        val refreshUi = {
            refreshSwitchStates()
            if (isGranted(requireActivity(), MicrophonePermission) &&
                isGranted(requireActivity(), NotificationPermission)) {
                navigateToAnchoredBottom()
            }
        }
        // These are assigned before the requester is added as a lifecycle observer, so they are in
        // place when it starts receiving this fragment's lifecycle events.
        permissionHelper.fragment = this
        permissionHelper.appPreferences = prefs
        permissionHelper.permissionGranted = { _, _ -> refreshUi() }
        lifecycle.addObserver(permissionHelper)
    }

}
