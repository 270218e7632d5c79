/*
 * Mutable holder for the context, config and settings modules; the int constructor argument is
 * ignored.
 */
package app.di;

public final class ModuleHolder {
    public app.context.ContextModule context;
    public app.modules.ConfigModule config;
    public app.modules.SettingsModule settings;

    public ModuleHolder(int i) {
        this();
    }

    private ModuleHolder() {
    }
}
