// Stand-in for the Google Mobile Ads SDK, which the registry does not serve. Initialization
// completes at once; ad loads complete with a plain placeholder ad, and a full-screen ad shows
// and is dismissed (a rewarded one grants its reward first). A test's own calls to setLoadFailure
// and setShowFailure make the following loads or shows fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private static volatile LoadAdError loadFailure;
    private static volatile AdError showFailure;
    private static volatile float appVolume = 1f;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static void setAppVolume(float volume) {
        appVolume = volume;
    }

    /** For tests: loads fail with this error from now on; null lets them succeed again. */
    public static void setLoadFailure(LoadAdError error) {
        loadFailure = error;
    }

    /** For tests: full-screen ads fail to show with this error from now on; null lets them show. */
    public static void setShowFailure(AdError error) {
        showFailure = error;
    }

    /** Completes a load on the main thread, with the ad or the test's failure. */
    static <T> void completeLoad(T ad, AdLoadCallback<T> callback) {
        LoadAdError failure = loadFailure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failure != null) {
                callback.onAdFailedToLoad(failure);
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    /** Shows a full-screen ad: shown now, dismissed on the next turn of the main looper. */
    static void showFullScreen(FullScreenContentCallback callback, Runnable whileShown) {
        if (callback == null) {
            return;
        }
        if (showFailure != null) {
            callback.onAdFailedToShowFullScreenContent(showFailure);
            return;
        }
        callback.onAdShowedFullScreenContent();
        if (whileShown != null) {
            whileShown.run();
        }
        callback.onAdImpression();
        new Handler(Looper.getMainLooper()).post(callback::onAdDismissedFullScreenContent);
    }
}
