package h

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * The caller's Intent is sent unchanged, and the reply's code and data come back unparsed.
 */
public class f_2 : a_2<Intent, ActivityResult>() {
    public override fun a(context: Context, input: Intent): Intent {
        return input
    }

    public override fun c(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    public companion object
}
