/*
 * Holds one volatile registry, built from G_2.a() at class load.
 */
package app.proto;

import com.google.protobuf.G_2;

public final class EmptyRegistryHolder
{
    public static volatile G_2 emptyRegistry = G_2.a();

    private EmptyRegistryHolder() { }
}
