package h

import android.content.Context
import android.content.Intent
import app.delegate.d_2

/**
 * Subclasses build the request Intent in createIntent and turn the reply into O in parseResult.
 * getSynchronousResult returns null unless overridden.
 */
public abstract class ActivityResultContract<I, O> {
    public open fun getSynchronousResult(
        context: Context,
        input: I,
    ): d_2? = null

    public abstract fun createIntent(context: Context, input: I): Intent

    public abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
