package app.di;

/**
 * Application-wide component. Each ValueProvider field wraps a ProviderSwitch carrying its own id.
 */
public final class ApplicationComponentImpl extends ActivityComponentBase {
    public final ApplicationComponentImpl self = this;
    public final app.provider.ValueProvider audioEngine;
    public final app.provider.ValueProvider authInterceptor;
    public final app.provider.ValueProvider analytics;
    public final app.provider.ValueProvider cache;
    public final app.context.ContextModule context;
    public final app.provider.ValueProvider dataStore;
    public final app.provider.ValueProvider clientFactory;
    public final app.modules.ConfigModule config;
    public final app.provider.ValueProvider executor;
    public final app.provider.ValueProvider logger;
    public final app.provider.ValueProvider networkClient;
    public final app.provider.ValueProvider notifier;
    public final app.provider.ValueProvider parser;
    public final app.provider.ValueProvider scheduler;
    public final app.modules.SettingsModule settings;
    public final app.provider.ValueProvider sessionManager;
    public final app.provider.ValueProvider storage;
    public final app.provider.ValueProvider tokenProvider;

    public ApplicationComponentImpl(app.modules.ConfigModule configModule, app.context.ContextModule applicationContextModule, app.modules.SettingsModule settingsModule) {
        // ProviderSwitch reads these three modules from this instance on every get.
        this.context = applicationContextModule;
        this.config = configModule;
        this.settings = settingsModule;
        // Field names do not match the ids. For example, executor wraps id 4, the
        // AnalyticsManagerImpl, and clientFactory wraps id 3, the AppSettings. Check the
        // ProviderSwitch case before reusing a field for a new dependency.
        this.audioEngine = app.provider.StringResolver.cached(new ProviderSwitch(this, 0));
        this.dataStore = app.provider.StringResolver.cached(new ProviderSwitch(this, 1));
        this.executor = app.provider.StringResolver.cached(new ProviderSwitch(this, 4));
        // authInterceptor wraps the RemoteService and logger wraps the RemoteRepository.
        this.authInterceptor = app.provider.StringResolver.cached(new ProviderSwitch(this, 6));
        this.logger = app.provider.StringResolver.cached(new ProviderSwitch(this, 5));
        this.clientFactory = app.provider.StringResolver.cached(new ProviderSwitch(this, 3));
        this.sessionManager = app.provider.StringResolver.cached(new ProviderSwitch(this, 2));
        this.cache = app.provider.StringResolver.cached(new ProviderSwitch(this, 8));
        this.networkClient = app.provider.StringResolver.cached(new ProviderSwitch(this, 7));
        this.parser = app.provider.StringResolver.cached(new ProviderSwitch(this, 9));
        this.scheduler = app.provider.StringResolver.cached(new ProviderSwitch(this, 10));
        this.notifier = app.provider.StringResolver.cached(new ProviderSwitch(this, 11));
        this.storage = app.provider.StringResolver.cached(new ProviderSwitch(this, 12));
        // analytics wraps id 13, the DownloadFileManager; tokenProvider wraps id 14, the
        // FlashAlertManager.
        this.analytics = app.provider.StringResolver.cached(new ProviderSwitch(this, 13));
        this.tokenProvider = app.provider.StringResolver.cached(new ProviderSwitch(this, 14));
    }

    @Override
    public final dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        ApplicationComponentImpl applicationComponent = this;
        return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(
                    dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityRetainedComponent build() {
                return new ActivityRetainedComponentImpl(applicationComponent);
            }
        };
    }
}
