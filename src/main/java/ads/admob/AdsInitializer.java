package ads.admob;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.aT;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;

import continuations.Continuation;
import coroutines.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import ktx.Firebase;
import results.ResultChecks;
import scope.CoroutineScope;
import scope.Launcher;
import units.Unit;

/**
 * Starts the Mobile Ads SDK. Completion is reported to AdInitListener, not returned from here.
 */
public final class AdsInitializer extends SuspendLambda implements Function2 {
  public final ActionControllerImpl owner;

  public AdsInitializer(ActionControllerImpl owner, Continuation continuation) {
    super(2, continuation);
    this.owner = owner;
  }

  @Override
  public final Continuation create(Continuation continuation, Object obj) {
    return new AdsInitializer(this.owner, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ActionControllerImpl owner = this.owner;
    CoroutineSingletons aVar = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultChecks.throwOnFailure(obj);
    // Failures are recorded to Crashlytics and a SoundsLayoutListener task is launched, rather
    // than letting the exception escape the coroutine.
    try {
      MobileAds.initialize(owner.context, new AdInitListener(owner));
      // Sets app volume to 0.5 on the SDK's 0 to 1 scale, right after initialize is called.
      MobileAds.setAppVolume(0.5f);
    } catch (Exception e10) {
      FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE)
          .recordException(new Throwable(aT.t("MobileAds.initialize ", e10.getMessage())));
      SoundsLayoutListener retry = new SoundsLayoutListener(owner, null);
      Launcher.launch(owner.scope, null, 0, retry, 3);
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope scope = (CoroutineScope) obj;
    return ((AdsInitializer) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
  }
}
