/*
 * Application-wide component that owns the three modules and fifteen provider fields. Each field
 * is backed by a ProviderSwitch with its own id and wrapped by ProviderScopes.cached.
 * ProviderSwitch.get() reads sibling fields of this object to build dependencies, so the fields
 * form a graph that is resolved on demand rather than at construction. retainedComponentBuilder()
 * starts the chain of child components, and each of them keeps a reference back to this instance.
 */
package app.di;

public final class ApplicationComponentImpl extends ActivityComponentBase {
    public final ApplicationComponentImpl self = this;
    public final app.provider.ValueProvider audioEngine;
    public final app.provider.ValueProvider remoteService;
    public final app.provider.ValueProvider downloadFileManager;
    public final app.provider.ValueProvider appScope;
    public final app.context.ContextModule context;
    public final app.provider.ValueProvider appPreferences;
    public final app.provider.ValueProvider appSettings;
    public final app.modules.ConfigModule config;
    public final app.provider.ValueProvider analyticsManager;
    public final app.provider.ValueProvider remoteRepository;
    public final app.provider.ValueProvider networkClient;
    public final app.provider.ValueProvider inAppReviewManager;
    public final app.provider.ValueProvider executorProvider;
    public final app.provider.ValueProvider appOpenAdManager;
    public final app.modules.SettingsModule settings;
    public final app.provider.ValueProvider actionController;
    public final app.provider.ValueProvider localStorage;
    public final app.provider.ValueProvider flashAlertManager;

    public ApplicationComponentImpl(app.modules.ConfigModule configModule, app.context.ContextModule applicationContextModule, app.modules.SettingsModule settingsModule) {
        // The modules are stored before any provider exists; ProviderSwitch cases read context,
        // config and settings from these fields.
        this.context = applicationContextModule;
        this.config = configModule;
        this.settings = settingsModule;
        // Each field holds the object of its ProviderSwitch id.
        this.audioEngine = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 0));
        this.appPreferences = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 1));
        // Fields are assigned out of id order, for example analyticsManager (id 4) before
        // actionController (id 2). This works because ProviderSwitch reads its sibling fields only
        // inside get(), which the constructor itself never calls.
        this.analyticsManager = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 4));
        this.remoteService = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 6));
        this.remoteRepository = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 5));
        this.appSettings = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 3));
        this.actionController = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 2));
        this.appScope = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 8));
        this.networkClient = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 7));
        this.executorProvider = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 9));
        this.appOpenAdManager = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 10));
        this.inAppReviewManager = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 11));
        this.localStorage = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 12));
        this.downloadFileManager = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 13));
        this.flashAlertManager = app.provider.ProviderScopes.cached(new ProviderSwitch(this, 14));
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Captured so that each retained component the builder makes is handed this application
        // component.
        ApplicationComponentImpl applicationComponent = this;
        return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(
                    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
                // The saved-state holder is neither stored nor passed on; build() needs only this
                // component.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                // Each build() call creates a new ActivityRetainedComponentImpl with its own
                // lifecycle provider.
                return new ActivityRetainedComponentImpl(applicationComponent);
            }
        };
    }
}
