package translate

import android.view.View
import app.permission.MicrophonePermission

/**
 * The record screen's actions; [kind] picks one: 0 the record button (stops a recording, or asks
 * for the microphone and starts one), 3 the host that owns the screen's host view model, 4 and 5
 * the top bar's title and back icon (leave the screen).
 */
class TranslateActions(private val fragment: TranslateRecordFragment, private val kind: Int) :
    () -> Any, View.OnClickListener {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val viewModel = fragment.getRecordViewModel()
            if (viewModel.isRecording) viewModel.isRecording = false
            else fragment.lifecycleObserver.requestPermission(MicrophonePermission)
        }
        3 -> fragment.requireParentFragment()
        else -> fragment.onBackPressed()
    }

    override fun onClick(view: View) {
        invoke()
    }
}
