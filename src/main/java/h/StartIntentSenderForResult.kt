/*
 * Contract for launching an IntentSenderRequest: it puts the request as a parcelable extra on an
 * intent-sender action intent, and returns the result code and data, which may be null, as an
 * ActivityResult.
 */
package h

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest

public class StartIntentSenderForResult : ActivityResultContract<IntentSenderRequest, ActivityResult>() {
    public override fun createIntent(context: Context, input: IntentSenderRequest): Intent {
        return Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", input)
    }

    public override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    public companion object
}
