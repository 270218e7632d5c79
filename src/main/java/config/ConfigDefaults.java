/*
 * Singleton implementation of ConfigContract that adds no members of its own.
 */
package config;

public final class ConfigDefaults implements ConfigContract {
    public static final ConfigDefaults INSTANCE = new ConfigDefaults();

    private ConfigDefaults() {
    }
}
