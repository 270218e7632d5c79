/*
 * Sets up a Material bottom sheet that opens fully expanded and, in its view setup, treats itself
 * as a SelectTimerDialog. onAttach pulls settings, the action controller and, for the timer sheet,
 * its preferences from the application's component. onCreate applies the sheet style before the
 * dialog exists, and onStart expands the sheet. onViewCreated wires eight timer items to
 * TimerSelectAction, hands the ad event flow to FlowObserver, and marks items 3–7 locked or
 * unlocked from the preferences. Most lifecycle methods here are final, so subclasses keep this
 * order.
 */
package app.screen

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import helper.hideSystemBars
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import ads.admob.ActionControllerImpl
import app.control.ActionController
import app.common.TimerStateUpdater
import app.shortcut.AppSettings
import app.prefs.AppPreferences
import com.elnetra.android.Hilt_App
import com.elnetra.featuremain.R.style as BottomSheetStyle
import extensions.setOnSafeClickListener
import app.flow.FlowObserver
import app.main.ActionInvoker
import com.elnetra.featuremain.R.drawable as TimerDrawableIds
import app.soundplayer.SelectTimerDialog
import app.soundplayer.TimerSelectAction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

abstract class BaseBottomSheetDialogFragment(@LayoutRes contentLayoutId: Int) :
    BottomSheetDialogFragment(contentLayoutId) {

    /**
     * Both fields are assigned in onAttach from the app component; reading either before onAttach
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var remoteConfigRepository: AppSettings
    @Inject lateinit var adsManager: ActionController

    /**
     * Computed once, on first read, by ActionInvoker with selector 1; each use casts it to
     * Boolean, so the invoker has to yield a Boolean or the cast throws.
     */
    private val useCompatWindow by lazy(ActionInvoker(this, 1))

    /** Gives the dialog the app's objects, as Hilt's generated fragment base would. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application context has to be a Hilt_App, or the cast throws ClassCastException
        // before any field is set.
        val component = (context.applicationContext as Hilt_App).component
        remoteConfigRepository = component.appSettings.get() as AppSettings
        adsManager = component.actionController.get() as ActionController
        // appPreferences is a member of SelectTimerDialog, so only that subclass gets it here;
        // onViewCreated reads it to choose the lock icons.
        if (this is SelectTimerDialog) appPreferences = component.appPreferences.get() as AppPreferences
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, BottomSheetStyle.BaseBottomSheetDialog)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState) as BottomSheetDialog

    final override fun onStart() {
        super.onStart()
        // The fragment's view sits inside the sheet container, and BottomSheetBehavior.from throws
        // IllegalArgumentException if that parent's layout params carry no BottomSheetBehavior.
        val bottomSheet = requireView().parent as View
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // Setting STATE_EXPANDED skips the collapsed peek height, so the sheet opens at full
        // height on each start.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This base class is set up for the timer selection sheet only.
        (this as SelectTimerDialog).apply {
            dialog?.setCanceledOnTouchOutside(dismissOnTouchOutside)
            isCancelable = isCancelableDialog
            if (useCompatWindow as Boolean) {
                requireDialog().hideSystemBars()
            }
            // Each item builds a new TimerSelectAction with its own index, 0 to 7, at click time
            // rather than when the listener is set.
            binding.item0.setOnSafeClickListener { TimerSelectAction(this, 0)() }
            binding.item1.setOnSafeClickListener { TimerSelectAction(this, 1)() }
            binding.item2.setOnSafeClickListener { TimerSelectAction(this, 2)() }
            binding.item3.setOnSafeClickListener { TimerSelectAction(this, 3)() }
            binding.item4.setOnSafeClickListener { TimerSelectAction(this, 4)() }
            binding.item5.setOnSafeClickListener { TimerSelectAction(this, 5)() }
            binding.item6.setOnSafeClickListener { TimerSelectAction(this, 6)() }
            binding.item7.setOnSafeClickListener { TimerSelectAction(this, 7)() }
            // adsManager has to be an ActionControllerImpl at runtime, or this cast throws
            // ClassCastException.
            FlowObserver.observe(
                this,
                (adsManager as ActionControllerImpl).adEventFlow,
                Lifecycle.State.CREATED,
                TimerStateUpdater(this, 10)
            )
            binding.apply {
                // Items 3–7 get the lock icon in the end slot while the timers are locked. Items
                // 0–2 never get an icon here.
                if (!appPreferences.isTimerUnlocked()) {
                    // The relative variant puts the icon in the end slot, on the right in
                    // left-to-right layouts and on the left in right-to-left ones; each item gets
                    // its own getDrawable result.
                    item3.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(requireContext(), TimerDrawableIds.ic_timer_lock),
                        null
                    )
                    item4.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(requireContext(), TimerDrawableIds.ic_timer_lock),
                        null
                    )
                    item5.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(requireContext(), TimerDrawableIds.ic_timer_lock),
                        null
                    )
                    item6.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(requireContext(), TimerDrawableIds.ic_timer_lock),
                        null
                    )
                    item7.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        ContextCompat.getDrawable(requireContext(), TimerDrawableIds.ic_timer_lock),
                        null
                    )
                } else {
                    // Clearing all four slots also removes any compound drawable that the layout
                    // itself gave items 3–7.
                    item3.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    item4.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    item5.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    item6.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    item7.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }
}
