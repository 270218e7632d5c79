package h

import android.content.Context
import android.content.Intent
import app.delegate.d_2

/**
 * Subclasses build the request Intent in a and turn the reply into O in c. b returns null unless
 * overridden.
 */
public abstract class a_2<I, O> {
    public open fun b(
        context: Context,
        input: I,
    ): d_2? = null

    public abstract fun a(context: Context, input: I): Intent

    public abstract fun c(resultCode: Int, intent: Intent?): O
}
