/*
 * Supplies the constant true through a static Dagger provider; the class is never instantiated.
 */
package app.language;

import dagger.Provides;

public final class DefaultFlagsModule {

    private DefaultFlagsModule() {}

    @Provides
    public static boolean provideDefault() {
        return true;
    }
}
