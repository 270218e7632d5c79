/*
 * An abstract matcher whose toString() always returns the fixed label that the constructor stores
 * in G.
 */
package com.google.android.gms.internal.ads;

public abstract class lI extends jI {
    public final String G;

    public lI() {
        this.G = "CharMatcher.none()";
    }

    @Override
    public final String toString() {
        return this.G;
    }
}
