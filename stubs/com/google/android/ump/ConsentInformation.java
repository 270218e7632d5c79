// Part of the User Messaging Platform stand-in: the consent state, updated at once.
package com.google.android.ump;

import android.app.Activity;

public final class ConsentInformation {
    private boolean updated;

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    /**
     * Succeeds synchronously and never fails; the SDK asks its server first.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        updated = true;
        success.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return updated;
    }
}
