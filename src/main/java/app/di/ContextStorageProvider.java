/*
 * Provider whose get() returns the retained lifecycle from RetainedLifecycleModule each time it is
 * called.
 */
package app.di;

public final class ContextStorageProvider implements app.provider.ValueProvider {
    @Override
    public final Object get() {
        return app.componentmanager.RetainedLifecycleModule.provideLifecycle();
    }
}
