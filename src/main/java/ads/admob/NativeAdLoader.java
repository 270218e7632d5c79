/*
 * Coroutine body that builds a Google AdLoader for one native ad slot. It resolves the ad unit id
 * from the slot's AdPlace through the owner. It then attaches the native-ad callback, an ad
 * listener and native options built from the captured aspect ratio and video options. The built
 * loader is the coroutine's result; no request is made here, so whoever receives it must start the
 * load.
 */
package ads.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import adplace.AdPlace;
import adunits.NativeAdSlot;
import callbacks.PairCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class NativeAdLoader extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Activity activity;
  public final ActionControllerImpl owner;
  public final NativeAdSlot slot;
  /**
   * Passed unchanged to NativeAdOptions.Builder.setMediaAspectRatio, so it must be one of that
   * builder's aspect-ratio constants.
   */
  public final int mediaAspectRatio;
  public final VideoOptions videoOptions;

  public NativeAdLoader(Activity activity, ActionControllerImpl owner, NativeAdSlot slot, int mediaAspectRatio, VideoOptions videoOptions, Continuation continuation) {
    super(2, continuation);
    this.activity = activity;
    this.owner = owner;
    this.slot = slot;
    this.mediaAspectRatio = mediaAspectRatio;
    this.videoOptions = videoOptions;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // All five captured values are carried into the new instance, so each run builds a loader with
    // the same settings.
    int mediaAspectRatio = this.mediaAspectRatio;
    VideoOptions videoOptions = this.videoOptions;
    return new NativeAdLoader(this.activity, this.owner, this.slot, mediaAspectRatio, videoOptions, continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the coroutine was resumed with a failure result.
    ResultKt.throwOnFailure(obj);
    NativeAdSlot slot = this.slot;
    AdPlace adPlace = slot.adPlace;
    ActionControllerImpl owner = this.owner;
    // The unit id comes from the owner's mapping of the slot's place.
    String adUnitId = owner.adUnitFor(adPlace).id();
    Activity activity = this.activity;
    // Loaded ads go to a callback paired with the slot and the owner. NativeAdListener receives load
    // events together with the activity. Custom mute is requested, and the AdChoices placement is
    // set to 1.
    return new AdLoader.Builder(activity, adUnitId).forNativeAd(new PairCallback(2, slot, owner))
        .withAdListener(new NativeAdListener(owner, slot, activity))
        .withNativeAdOptions(new NativeAdOptions.Builder().setMediaAspectRatio(this.mediaAspectRatio)
        .setRequestCustomMuteThisAd(true).setVideoOptions(this.videoOptions).setAdChoicesPlacement(1).build()).build();
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope scope = (CoroutineScope) obj;
    // Creates a fresh instance for the given continuation and runs it with Unit as the resume
    // value, returning the built AdLoader.
    return ((NativeAdLoader) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }
}
