/*
 * Coroutine body that clears the stored adClicked flag in the manager's AppPreferences.
 * AppForegroundObserver reads this flag to choose between its ad-clicked and plain first-open
 * events. After this runs, later transitions log the plain events until the flag is set again.
 */
package ads.admob;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.prefs.AppPreferences;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ResetAdFlagSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppOpenAdManager manager;

    public ResetAdFlagSuspend(AppOpenAdManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetAdFlagSuspend(this.manager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppPreferences appPreferences = this.manager.preferences;
        // Written through the shared preferences object, so the change is seen by any component
        // reading manager.preferences.
        appPreferences.setAdClicked(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Creates a fresh instance for the given continuation and runs it with Unit as the resume
        // value.
        return ((ResetAdFlagSuspend) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
