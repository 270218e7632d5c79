/*
 * Shows a ConfigDialog on the activity after a 200 ms delay, unless the view model's flag says not
 * to.
 */
package app.mainflow

import callbacks.DialogCallback
import com.elnetra.featuremain.ui.MainActivity
import dialogs.ConfigDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun MainActivity.showDialogCoroutine() {
    withContext(Dispatchers.IO) {
        delay(200L)
    }
    // Read after the delay, so changes made during it are seen.
    if (!viewModel.shouldShowDialog) {
        return
    }
    val dialog = ConfigDialog()
    dialog.callback = DialogCallback(1, dialog, this)
    dialog.show(supportFragmentManager, "")
}
