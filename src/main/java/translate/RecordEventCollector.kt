package translate

import adstate.ActionEvent
import androidx.lifecycle.lifecycleScope
import databinding.TranslateRecordBinding
import kotlinx.coroutines.launch
import mainhost.ResultEvent

/**
 * What the record screen collects; [kind] picks the flow: 3 the source (human or animal), 4 the
 * timer, 5 the finished ads of its actions (open the result, leave, more translations), 6 the banner states, 7 a finished recording.
 */
class RecordEventCollector(private val fragment: TranslateRecordFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = fragment.binding() as TranslateRecordBinding
        when (kind) {
            3 -> fragment.updateRemainingText()
            4 -> binding.tvRecordTime.text = (value as Pair<*, *>).second as String
            5 -> {
                val event = value as ActionEvent
                // The result opens once the ad of "action_open_translate_result" is over.
                fragment.bindAction(event, "action_open_translate_result") {
                    val viewModel = fragment.getRecordViewModel()
                    // Added over the record screen, which "translate again" returns to.
                    fragment.viewModel.emit(ResultEvent(viewModel.isHumanSource.value, viewModel.lastDuration))
                }
                // The screen closes once the ad of "action_back_in_translate_record" is over.
                fragment.bindAction(event, "action_back_in_translate_record") { fragment.navigateBack() }
                // More translations after the rewarded ad of "action_get_more_translation".
                fragment.bindAction(event, "action_get_more_translation") {
                    fragment.lifecycleScope.launch { RemainingTranslationsToastJob(fragment).run() }
                }
            }
            6 -> Unit // The anchored banner is the activity's.
            7 -> {
                fragment.stopRecordingUi()
                // The recording used a free translation: the label shows what is left when the user comes back.
                fragment.updateRemainingText()
                fragment.getRecordViewModel().lastDuration = value as Long
                (fragment.actionController as ads.admob.ActionControllerImpl).handleAction(fragment.requireActivity(), "action_open_translate_result")
            }
        }
    }
}
