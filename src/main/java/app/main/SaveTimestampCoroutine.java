/*
 * A one-shot coroutine body that writes the current wall-clock time into the preferences'
 * last-stop time. ActivityLifecycleObserver launches it on the IO dispatcher when an activity
 * stops. create copies the activity into a new instance bound to the given continuation, and
 * invoke runs that copy's body at once.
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
 * Stores the current time as the last-stop timestamp.
 */
public final class SaveTimestampCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final BaseFeatureActivity activity;

    public SaveTimestampCoroutine(BaseFeatureActivity activity, Continuation completion)
    {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        // Rethrows if the resume value carries a failure; the body has no suspension point, so it
        // finishes within this one call.
        ResultKt.throwOnFailure(result);

        BaseFeatureActivity activity = this.activity;

        AppPreferences prefs = activity.getPreferences();
        // Milliseconds since the epoch from the wall clock, so a change to the device clock shifts
        // the stored value.
        long now = System.currentTimeMillis();

        prefs.setLastStopTime(now);
        
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        return ((SaveTimestampCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        return new SaveTimestampCoroutine(activity, completion);
    }
}
