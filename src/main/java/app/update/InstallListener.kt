/*
 * Hands Play Core's update flow to an ActivityResult launcher: the intent sender is not started
 * here but forwarded to the observer's updateLauncher.
 */
package app.update

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.common.IntentSenderForResultStarter

/** Starts the store's update screen through the observer's result launcher. */
class InstallListener(private val owner: InAppUpdateObserver) : IntentSenderForResultStarter {
    override fun startIntentSenderForResult(
        intent: IntentSender,
        requestCode: Int,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
        options: Bundle?,
    ) {
        // requestCode, extraFlags and options are not passed on, and the result comes back through
        // the launcher's callback.
        owner.updateLauncher.launch(
            IntentSenderRequest.Builder(intent).setFillInIntent(fillInIntent).setFlags(flagsValues, flagsMask).build()
        )
    }
}
