package ads.admob;

import continuations.Continuation;
import coroutines.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import prefs.AppPreferences;
import app.reflect.typeimpl.KProperty;
import results.ResultChecks;
import scope.CoroutineScope;
import units.Unit;

/**
 * Clears the stored ad-clicked flag, so the foreground and background events logged next take the
 * path without an ad click.
 */
public final class ResetAdFlagSuspend extends SuspendLambda implements Function2 {
    public final AppOpenAdManager manager;

    public ResetAdFlagSuspend(AppOpenAdManager manager, Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new ResetAdFlagSuspend(this.manager, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before any preference is touched.
        ResultChecks.throwOnFailure(obj);
        AppPreferences appPreferences = this.manager.preferences;
        KProperty v = AppPreferences.PROPERTIES[20];
        appPreferences.adClicked.setValue(appPreferences, v, Boolean.FALSE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each call builds a fresh instance bound to the given continuation and runs it at once.
        return ((ResetAdFlagSuspend) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }
}
