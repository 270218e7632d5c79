// Part of the Mobile Ads stand-in: what the full-screen ad formats share (their unit, their
// content callback, showing), and their load path.
package com.google.android.gms.ads;

import android.app.Activity;

public abstract class StandInAds {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;

    protected StandInAds(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <T> void load(T ad, AdLoadCallback<T> callback) {
        MobileAds.completeLoad(ad, callback);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        show(activity, null);
    }

    /** Shows the ad; [whileShown] runs between showing and dismissing (a rewarded ad's reward). */
    protected void show(Activity activity, Runnable whileShown) {
        MobileAds.showFullScreen(fullScreenContentCallback, whileShown);
    }
}
