// Part of the Mobile Ads stand-in: the load and show paths the ad formats share.
package com.google.android.gms.ads;

public final class StandInAds {
    private StandInAds() {
    }

    public static <T> void load(T ad, AdLoadCallback<T> callback) {
        MobileAds.completeLoad(ad, callback);
    }

    public static void show(FullScreenContentCallback callback) {
        MobileAds.showFullScreen(callback);
    }
}
