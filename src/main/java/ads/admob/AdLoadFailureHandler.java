/*
 * Coroutine body that runs after an ad load fails and records in AppPreferences a deadline until
 * which that ad format is held back. It reads the current time from TimeProvider and picks the
 * failed format's config from owner.configSource, which is cast to AppSettings. It then writes now
 * plus the config's no-fill or request-error duration into that format's preference. Each format
 * keeps separate no-fill and request-error deadlines. A deadline is written only when the stored
 * one has already passed, so repeated failures never extend a block that is still active.
 */
package ads.admob;

import android.util.Log;

import adconfig.AppOpenConfig;
import adconfig.BannerConfig;
import adconfig.InterstitialConfig;
import adconfig.NativeConfig;
import adconfig.RewardedConfig;
import adconfig.RewardedInterstitialConfig;
import adtypes.AdLoadFailure;
import adtypes.AppOpenFormat;
import adtypes.BannerFormat;
import adtypes.InterstitialFormat;
import adtypes.NativeFormat;
import adtypes.NoFillError;
import adtypes.RequestError;
import adtypes.RewardedFormat;
import adtypes.RewardedInterstitialFormat;
import time.TimeProvider;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.prefs.AppPreferences;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.shortcut.AppSettings;
import kotlin.Unit;

public final class AdLoadFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Carries both the failed format, which picks the branch, and the error, which picks the no-fill
   * or request-error deadline.
   */
  public final AdLoadFailure failure;
  public final ActionControllerImpl owner;

  public AdLoadFailureHandler(AdLoadFailure failure, ActionControllerImpl owner, Continuation continuation) {
    // Arity 2 matches invoke, which receives a scope and a continuation.
    super(2, continuation);
    this.failure = failure;
    this.owner = owner;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Copies the captured failure and owner into a new instance bound to the given continuation;
    // invoke runs that copy, not this instance.
    return new AdLoadFailureHandler(this.failure, this.owner, continuation);
  }

  // Blocks further loads of the failed ad format for the configured duration.
  @Override
  public final Object invokeSuspend(Object obj) {
    // Rethrows if the coroutine was resumed with a failure result.
    ResultKt.throwOnFailure(obj);
    // One timestamp serves both as the expiry check and as the base of any new deadline.
    long now = TimeProvider.INSTANCE.now();
    AdLoadFailure failure = this.failure;
    ActionControllerImpl owner = this.owner;
    if (failure.format() instanceof BannerFormat) {
      BannerConfig bannerConfig = ((AppSettings) owner.configSource).bannerConfig();
      Log.d("AdmobManager", "disableLoadAdsWhenLoadFailed " + failure.name() + ": " + failure.error);
      AppPreferences appPreferences = owner.preferences;
      if (failure.error instanceof NoFillError) {
        // Example: stored 0, now 10000, noFillBlockMillis 60000 gives a deadline of 70000. A
        // second no-fill at now 20000 fails 20000 > 70000 and leaves 70000 unchanged.
        if (now > appPreferences.getBannerNoFillBlockedUntil()) {
          long until = now + bannerConfig.noFillBlockMillis;
          appPreferences.setBannerNoFillBlockedUntil(until);
          // Returning here stops a no-fill from also reaching the request-error check. When the
          // no-fill deadline is still active, control falls through to that check instead.
          return Unit.INSTANCE;
        }
      }
      if (failure.error instanceof RequestError) {
        if (now > appPreferences.getBannerErrorBlockedUntil()) {
          long until = now + bannerConfig.errorBlockMillis;
          appPreferences.setBannerErrorBlockedUntil(until);
        }
      }
    } else if (failure.format() instanceof NativeFormat) {
      AppSettings appSettings = (AppSettings) owner.configSource;
      NativeConfig nativeConfig = appSettings.nativeConfig;
      // When no native config is cached, it is parsed from the JSON for this call only; this code
      // does not store the result back in appSettings.nativeConfig.
      if (nativeConfig == null) {
        nativeConfig = appSettings.parseNativeConfig(appSettings.nativeConfigJson());
        Log.e("ALO", "getConfigNativeAds");
      }
      AppPreferences appPreferences = owner.preferences;
      if (failure.error instanceof NoFillError) {
        if (now > appPreferences.getNativeNoFillBlockedUntil()) {
          long until = now + nativeConfig.noFillBlockMillis;
          appPreferences.setNativeNoFillBlockedUntil(until);
          return Unit.INSTANCE;
        }
      }
      if (failure.error instanceof RequestError) {
        if (now > appPreferences.getNativeErrorBlockedUntil()) {
          long until = now + nativeConfig.errorBlockMillis;
          appPreferences.setNativeErrorBlockedUntil(until);
        }
      }
    } else if (failure.format() instanceof InterstitialFormat) {
      // The interstitial, rewarded, rewarded-interstitial and app-open branches follow the same
      // pattern, each with its own config and pair of preferences.
      InterstitialConfig interstitialConfig = ((AppSettings) owner.configSource).getInterstitialConfig();
      AppPreferences appPreferences = owner.preferences;
      if (failure.error instanceof NoFillError) {
        if (now > appPreferences.getInterstitialNoFillBlockedUntil()) {
          long until = now + interstitialConfig.noFillBlockMillis;
          appPreferences.setInterstitialNoFillBlockedUntil(until);
          return Unit.INSTANCE;
        }
      }
      if (failure.error instanceof RequestError) {
        if (now > appPreferences.getInterstitialErrorBlockedUntil()) {
          long until = now + interstitialConfig.errorBlockMillis;
          appPreferences.setInterstitialErrorBlockedUntil(until);
        }
      }
    } else if (failure.format() instanceof RewardedFormat) {
      RewardedConfig rewardedConfig = ((AppSettings) owner.configSource).rewardedConfig();
      AppPreferences appPreferences = owner.preferences;
      if (failure.error instanceof NoFillError) {
        if (now > appPreferences.getRewardedNoFillBlockedUntil()) {
          long until = now + rewardedConfig.noFillBlockMillis;
          appPreferences.setRewardedNoFillBlockedUntil(until);
          return Unit.INSTANCE;
        }
      }
      if (failure.error instanceof RequestError) {
        if (now > appPreferences.getRewardedErrorBlockedUntil()) {
          long until = now + rewardedConfig.errorBlockMillis;
          appPreferences.setRewardedErrorBlockedUntil(until);
        }
      }
    } else if (failure.format() instanceof RewardedInterstitialFormat) {
      RewardedInterstitialConfig rewardedInterstitialConfig = ((AppSettings) owner.configSource).rewardedInterstitialConfig();
      AppPreferences appPreferences = owner.preferences;
      if (failure.error instanceof NoFillError) {
        if (now > appPreferences.getRewardedInterstitialNoFillBlockedUntil()) {
          long until = now + rewardedInterstitialConfig.noFillBlockMillis;
          appPreferences.setRewardedInterstitialNoFillBlockedUntil(until);
          return Unit.INSTANCE;
        }
      }
      if (failure.error instanceof RequestError) {
        if (now > appPreferences.getRewardedInterstitialErrorBlockedUntil()) {
          long until = now + rewardedInterstitialConfig.errorBlockMillis;
          appPreferences.setRewardedInterstitialErrorBlockedUntil(until);
        }
      }
    } else if (failure.format() instanceof AppOpenFormat) {
      AppOpenConfig appOpenConfig = ((AppSettings) owner.configSource).appOpenConfig();
      AppPreferences appPreferences = owner.preferences;
      if (failure.error instanceof NoFillError) {
        if (now > appPreferences.getAppOpenNoFillBlockedUntil()) {
          long until = now + appOpenConfig.noFillBlockMillis;
          appPreferences.setAppOpenNoFillBlockedUntil(until);
          return Unit.INSTANCE;
        }
      }
      if (failure.error instanceof RequestError) {
        if (now > appPreferences.getAppOpenErrorBlockedUntil()) {
          long until = now + appOpenConfig.errorBlockMillis;
          appPreferences.setAppOpenErrorBlockedUntil(until);
        }
      }
    }
    // Also reached when no branch matches the format, or when the error is of neither kind; in
    // those cases no preference changes.
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope scope = (CoroutineScope) obj;
    // Builds a fresh instance for the given continuation and runs its body at once, with Unit
    // standing in as the resume value.
    return ((AdLoadFailureHandler) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }
}
