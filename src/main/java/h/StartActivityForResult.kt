/*
 * Contract that launches the caller's intent unchanged and wraps the returned result code and data
 * intent, which may be null, in an ActivityResult.
 */
package h

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

public class StartActivityForResult : ActivityResultContract<Intent, ActivityResult>() {
    public override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    public override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    public companion object
}
