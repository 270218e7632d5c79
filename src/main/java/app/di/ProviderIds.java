/*
 * Non-instantiable holder of a single constant, FIRST, equal to zero.
 */
package app.di;

public final class ProviderIds {
    public static final int FIRST = 0;

    private ProviderIds() {}
}
