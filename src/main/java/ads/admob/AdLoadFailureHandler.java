package ads.admob;

import android.util.Log;

import adconfig.AppOpenConfig;
import adconfig.BannerConfig;
import adconfig.InterstitialConfig;
import adconfig.NativeConfig;
import adconfig.RewardedConfig;
import adconfig.RewardedInterstitialConfig;
import adtypes.AdUnit;
import adtypes.AppOpenFormat;
import adtypes.BannerFormat;
import adtypes.InterstitialFormat;
import adtypes.NativeFormat;
import adtypes.NoFillError;
import adtypes.RequestError;
import adtypes.RewardedFormat;
import adtypes.RewardedInterstitialFormat;
import clock.Clock;
import continuations.Continuation;
import coroutines.SuspendLambda;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import prefs.AppPreferences;
import app.reflect.typeimpl.KProperty;
import results.ResultChecks;
import scope.CoroutineScope;
import app.shortcut.AppSettings;
import units.Unit;

/**
 * Runs after an ad load fails. It stores a block-until time per format in preferences, with
 * separate no-fill and request-error deadlines for each format.
 */
public final class AdLoadFailureHandler extends SuspendLambda implements Function2 {
  public final AdUnit result;
  public final ActionControllerImpl owner;

  public AdLoadFailureHandler(AdUnit result, ActionControllerImpl owner, Continuation continuation) {
    super(2, continuation);
    this.result = result;
    this.owner = owner;
  }

  @Override
  public final Continuation create(Continuation continuation, Object obj) {
    return new AdLoadFailureHandler(this.result, this.owner, continuation);
  }

  // Blocks further loads of the failed ad format for the configured duration.
  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultChecks.throwOnFailure(obj);
    // A single clock read is used for every comparison and deadline in this run.
    long now = Clock.now();
    AdUnit result = this.result;
    ActionControllerImpl owner = this.owner;
    // Formats not matched by any branch leave all deadlines unchanged.
    if (result.format() instanceof BannerFormat) {
      BannerConfig bannerConfig = ((AppSettings) owner.configSource).bannerConfig();
      Log.d("AdmobManager", "disableLoadAdsWhenLoadFailed " + result.name() + ": " + result.error);
      AppPreferences appPreferences = owner.preferences;
      if (result.error instanceof NoFillError) {
        KProperty v = AppPreferences.PROPERTIES[7];
        // A new deadline is set only after the old one has passed, so failures inside the window
        // do not extend it. For example, now 1000 and noFillBlockMillis 300000 give a block until
        // 301000.
        if (now > ((Number) appPreferences.bannerNoFillBlockedUntil.getValue(appPreferences, v)).longValue()) {
          long until = now + bannerConfig.noFillBlockMillis;
          appPreferences.bannerNoFillBlockedUntil.setValue(appPreferences, AppPreferences.PROPERTIES[7], until);
          // Returning here skips the request-error check. When the no-fill window is still open,
          // control falls through to that check instead.
          return Unit.INSTANCE;
        }
      }
      // Request errors open their own window, independent of the no-fill one.
      if (result.error instanceof RequestError) {
        KProperty v = AppPreferences.PROPERTIES[8];
        if (now > ((Number) appPreferences.bannerErrorBlockedUntil.getValue(appPreferences, v)).longValue()) {
          long until = now + bannerConfig.errorBlockMillis;
          appPreferences.bannerErrorBlockedUntil.setValue(appPreferences, AppPreferences.PROPERTIES[8], until);
        }
      }
    } else if (result.format() instanceof NativeFormat) {
      AppSettings appSettings = (AppSettings) owner.configSource;
      NativeConfig nativeConfig = appSettings.nativeConfig;
      // Native settings may not be cached yet, so they are parsed from the config JSON on demand.
      if (nativeConfig == null) {
        nativeConfig = appSettings.parseNativeConfig(appSettings.nativeConfigJson());
        Log.e("ALO", "getConfigNativeAds");
      }
      AppPreferences appPreferences = owner.preferences;
      if (result.error instanceof NoFillError) {
        KProperty v = AppPreferences.PROPERTIES[9];
        if (now > ((Number) appPreferences.nativeNoFillBlockedUntil.getValue(appPreferences, v)).longValue()) {
          long until = now + nativeConfig.noFillBlockMillis;
          appPreferences.nativeNoFillBlockedUntil.setValue(appPreferences, AppPreferences.PROPERTIES[9], until);
          return Unit.INSTANCE;
        }
      }
      if (result.error instanceof RequestError) {
        KProperty v = AppPreferences.PROPERTIES[10];
        if (now > ((Number) appPreferences.nativeErrorBlockedUntil.getValue(appPreferences, v)).longValue()) {
          long until = now + nativeConfig.errorBlockMillis;
          appPreferences.nativeErrorBlockedUntil.setValue(appPreferences, AppPreferences.PROPERTIES[10], until);
        }
      }
    } else if (result.format() instanceof InterstitialFormat) {
      InterstitialConfig interstitialConfig = ((AppSettings) owner.configSource).interstitialConfig();
      AppPreferences appPreferences = owner.preferences;
      if (result.error instanceof NoFillError) {
        KProperty v = AppPreferences.PROPERTIES[11];
        if (now > ((Number) appPreferences.interstitialNoFillBlockedUntil.getValue(appPreferences, v)).longValue()) {
          long until = now + interstitialConfig.noFillBlockMillis;
          appPreferences.interstitialNoFillBlockedUntil.setValue(appPreferences, AppPreferences.PROPERTIES[11], until);
          return Unit.INSTANCE;
        }
      }
      if (result.error instanceof RequestError) {
        KProperty v = AppPreferences.PROPERTIES[12];
        if (now > ((Number) appPreferences.interstitialErrorBlockedUntil.getValue(appPreferences, v)).longValue()) {
          long until = now + interstitialConfig.errorBlockMillis;
          appPreferences.interstitialErrorBlockedUntil.setValue(appPreferences, AppPreferences.PROPERTIES[12], until);
        }
      }
    } else if (result.format() instanceof RewardedFormat) {
      RewardedConfig rewardedConfig = ((AppSettings) owner.configSource).rewardedConfig();
      AppPreferences appPreferences = owner.preferences;
      if (result.error instanceof NoFillError) {
        KProperty v = AppPreferences.PROPERTIES[13];
        if (now > ((Number) appPreferences.rewardedNoFillBlockedUntil.getValue(appPreferences, v)).longValue()) {
          long until = now + rewardedConfig.noFillBlockMillis;
          appPreferences.rewardedNoFillBlockedUntil.setValue(appPreferences, AppPreferences.PROPERTIES[13], until);
          return Unit.INSTANCE;
        }
      }
      if (result.error instanceof RequestError) {
        KProperty v = AppPreferences.PROPERTIES[14];
        if (now > ((Number) appPreferences.rewardedErrorBlockedUntil.getValue(appPreferences, v)).longValue()) {
          long until = now + rewardedConfig.errorBlockMillis;
          appPreferences.rewardedErrorBlockedUntil.setValue(appPreferences, AppPreferences.PROPERTIES[14], until);
        }
      }
    } else if (result.format() instanceof RewardedInterstitialFormat) {
      RewardedInterstitialConfig rewardedInterstitialConfig = ((AppSettings) owner.configSource).rewardedInterstitialConfig();
      AppPreferences appPreferences = owner.preferences;
      if (result.error instanceof NoFillError) {
        KProperty v = AppPreferences.PROPERTIES[15];
        if (now > ((Number) appPreferences.rewardedInterstitialNoFillBlockedUntil.getValue(appPreferences, v)).longValue()) {
          long until = now + rewardedInterstitialConfig.noFillBlockMillis;
          appPreferences.rewardedInterstitialNoFillBlockedUntil.setValue(appPreferences, AppPreferences.PROPERTIES[15], until);
          return Unit.INSTANCE;
        }
      }
      if (result.error instanceof RequestError) {
        KProperty v = AppPreferences.PROPERTIES[16];
        if (now > ((Number) appPreferences.rewardedInterstitialErrorBlockedUntil.getValue(appPreferences, v)).longValue()) {
          long until = now + rewardedInterstitialConfig.errorBlockMillis;
          appPreferences.rewardedInterstitialErrorBlockedUntil.setValue(appPreferences, AppPreferences.PROPERTIES[16], until);
        }
      }
    } else if (result.format() instanceof AppOpenFormat) {
      AppOpenConfig appOpenConfig = ((AppSettings) owner.configSource).appOpenConfig();
      AppPreferences appPreferences = owner.preferences;
      if (result.error instanceof NoFillError) {
        KProperty v = AppPreferences.PROPERTIES[17];
        if (now > ((Number) appPreferences.appOpenNoFillBlockedUntil.getValue(appPreferences, v)).longValue()) {
          long until = now + appOpenConfig.noFillBlockMillis;
          appPreferences.appOpenNoFillBlockedUntil.setValue(appPreferences, AppPreferences.PROPERTIES[17], until);
          return Unit.INSTANCE;
        }
      }
      if (result.error instanceof RequestError) {
        KProperty v = AppPreferences.PROPERTIES[18];
        if (now > ((Number) appPreferences.appOpenErrorBlockedUntil.getValue(appPreferences, v)).longValue()) {
          long until = now + appOpenConfig.errorBlockMillis;
          appPreferences.appOpenErrorBlockedUntil.setValue(appPreferences, AppPreferences.PROPERTIES[18], until);
        }
      }
    }
    // Also reached for errors that are neither no-fill nor request errors. Nothing is stored then.
    return Unit.INSTANCE;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    CoroutineScope scope = (CoroutineScope) obj;
    return ((AdLoadFailureHandler) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
  }
}
