/*
 * Coroutine body that starts the Google Mobile Ads SDK with the owner's context. It registers
 * AdInitListener so that completion is reported back to the owner, then sets the SDK's app volume.
 * Any exception from these calls is recorded to Crashlytics with the message wrapped in a new
 * Throwable, and the owner is asked to retry initialization.
 */
package ads.admob;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import com.google.firebase.ktx.Firebase;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class AdsInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ActionControllerImpl owner;

  public AdsInitializer(ActionControllerImpl owner, Continuation continuation) {
    super(2, continuation);
    this.owner = owner;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new AdsInitializer(this.owner, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ActionControllerImpl owner = this.owner;
    ResultKt.throwOnFailure(obj);
    // Failures are recorded to Crashlytics and the start is retried later, rather
    // than letting the exception escape the coroutine.
    try {
      MobileAds.initialize(owner.getContext(), new AdInitListener(owner));
      // Runs only if initialize returned without throwing; 0.5f is half of the SDK's 0 to 1
      // app-volume scale.
      MobileAds.setAppVolume(0.5f);
    } catch (Exception e10) {
      FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE)
          .recordException(new Throwable("MobileAds.initialize " + e10.getMessage()));
      owner.retryInitialization();
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope scope = (CoroutineScope) obj;
    // Creates a fresh instance for the given continuation and runs it with Unit as the resume
    // value.
    return ((AdsInitializer) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }
}
