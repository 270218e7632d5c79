/*
 * Offers four translation-mode buttons and opens the recorder only after an interstitial step. A
 * click stores the mode and hands the open-record action to the action controller. When the
 * controller's event flow reports that action, the pager view model navigates to the record screen
 * with the stored mode.
 */
package translate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import ads.admob.ActionControllerImpl
import adstate.ActionEvent
import app.flow.FlowObserver
import com.elnetra.android.Hilt_App
import app.mainflow.OpenMainFlowAction
import app.mainflow.PagerViewModel
import app.screen.Screen
import featuremain.R

/** The translator page: the four translation modes, each opening the recorder in that mode. */
class TranslateFragment : Fragment(R.layout.fragment_translate) {
    var screenType: String = Screen.TRANSLATOR.label
    /**
     * If a caller sets this before the view is created, onViewCreated opens that mode at once; the
     * saved-state check keeps a recreated view from opening it again.
     */
    var translateType: String = ""
    var payload: String = ""
    var detail: String = ""
    var option: String = ""

    private val viewModel: PagerViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mapOf(
            R.id.btnDogToHuman to "TRANSLATE_DOG_TO_HUMAN",
            R.id.btnHumanToDog to "TRANSLATE_HUMAN_TO_DOG",
            R.id.btnCatToHuman to "TRANSLATE_CAT_TO_HUMAN",
            R.id.btnHumanToCat to "TRANSLATE_HUMAN_TO_CAT",
        ).forEach { (id, type) -> view.findViewById<View>(id).setOnClickListener { open(type) } }
        // An action event with no pending mode is ignored, so only an open that this fragment
        // started navigates.
        FlowObserver.observe(viewLifecycleOwner, controller.adEventFlow, Lifecycle.State.CREATED) { event: ActionEvent ->
            if (event is ActionEvent.EventItem && event.name == "action_open_translate_record" && pendingType.isNotEmpty()) {
                viewModel.navigate(OpenMainFlowAction(Screen.TRANSLATE_RECORD, translateType = pendingType))
                // Cleared so that a second report of the same action does not navigate twice.
                pendingType = ""
            }
        }
        // Opened for a given mode: the recorder opens in it at once.
        if (savedInstanceState == null && translateType.isNotEmpty()) open(translateType)
    }

    /** The recorder opens once the "action_open_translate_record" interstitial is over. */
    private fun open(type: String) {
        pendingType = type
        controller.handleAction(requireActivity(), "action_open_translate_record")
    }

    private var pendingType = ""

    private val controller get() = (requireContext().applicationContext as Hilt_App).component.actionController.get() as ActionControllerImpl
}
