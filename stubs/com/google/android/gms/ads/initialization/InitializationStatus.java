// Part of the Mobile Ads stand-in.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
