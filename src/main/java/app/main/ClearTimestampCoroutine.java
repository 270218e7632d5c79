/*
 * Writes 0 into the preferences' last-stop time, undoing what SaveTimestampCoroutine stores. Like
 * that class, create makes a fresh instance for the given continuation and invoke runs its body
 * straight away, with no suspension point.
 */
package app.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.prefs.AppPreferences;
import com.elnetra.base.ui.BaseFeatureActivity;

/**
 * Resets the stored last-stop timestamp to zero.
 */
public final class ClearTimestampCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final BaseFeatureActivity activity;

    public ClearTimestampCoroutine(BaseFeatureActivity activity, Continuation completion)
    {
        super(2, completion);
        
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // A failed resume value is rethrown before any preference write happens.
        ResultKt.throwOnFailure(result);

        BaseFeatureActivity activity = this.activity;

        AppPreferences prefs = activity.getPreferences();

        prefs.setLastStopTime(0L);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object value2)
    {
        // value must be a CoroutineScope or the cast throws; the scope itself is never used.
        return ((ClearTimestampCoroutine) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        return new ClearTimestampCoroutine(activity, completion);
    }
}
