// Part of the Mobile Ads stand-in: a placeholder interstitial ad.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInAds;

public final class InterstitialAd extends StandInAds {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Delivers a placeholder; the SDK would fetch an ad.
        StandInAds.load(new InterstitialAd(adUnitId), callback);
    }
}
