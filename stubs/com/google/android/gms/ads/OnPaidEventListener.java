// Part of the Mobile Ads stand-in: the stand-in pays nothing, so it never calls this.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
