package app.di;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl self = this;
    public final ApplicationComponentImpl contextModule;
    public final app.provider.ValueProvider lazyProvider;

    public ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
        this.contextModule = applicationComponentImpl;
        // Wrapped once at construction, so all gets share one wrapper.
        this.lazyProvider = app.provider.StringResolver.cached(new ContextStorageProvider());
    }
}
