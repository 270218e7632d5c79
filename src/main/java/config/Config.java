/*
 * Singleton exposing the fixed version constant 3 through a static getter.
 */
package config;

public final class Config {
    public static final Config INSTANCE = new Config();
    public static final int VERSION = 3;

    private Config() {
    }

    public static int getVersion() {
        return VERSION;
    }
}
