// Part of the Mobile Ads stand-in.
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        /**
         * Ignored here; the SDK keeps it.
         */
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
