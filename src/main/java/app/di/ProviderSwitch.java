/*
 * One provider class that builds every application-wide dependency, choosing the type by the id it
 * was created with. ApplicationComponentImpl keeps one instance per id in its fields. get() reads
 * the context, config and settings modules directly and pulls other dependencies through those
 * sibling fields, so a single request can cascade through several ids.
 */
package app.di;

import kotlinx.coroutines.CoroutineScope;

import ads.admob.ActionControllerImpl;
import ads.admob.AppOpenAdManager;

import app.analytics.AnalyticsManager;

import app.config.SettingsRepository;

import app.context.ContextProvider;

import app.prefs.AppPreferences;

import app.shortcut.AppSettings;

import app.data.RemoteRepository;

import app.remote.RemoteService;

public final class ProviderSwitch implements app.provider.ValueProvider {
    public final ApplicationComponentImpl componentImpl;
    public final int providerId;

    public ProviderSwitch(ApplicationComponentImpl applicationComponentImpl, int id) {
        this.componentImpl = applicationComponentImpl;
        this.providerId = id;
    }

    @Override
    public final Object get() {
        // Valid ids are 0 to 14. Each cast below relies on the field's id building a matching
        // type, so giving a field a different id would fail here with a ClassCastException.
        switch (this.providerId) {
            case 0:
                return new app.audio.AudioEngine(ContextProvider.provideContext(this.componentImpl.context));
            case 1:
                return new AppPreferences(ContextProvider.provideContext(this.componentImpl.context));
            case 2:
                // Needs appSettings (id 3), analyticsManager (id 4) and appPreferences (id 1).
                // Resolving appSettings in turn needs remoteRepository (id 5), which needs
                // remoteService (id 6).
                return new ActionControllerImpl(ContextProvider.provideContext(this.componentImpl.context), (SettingsRepository) this.componentImpl.appSettings.get(), (AnalyticsManager) this.componentImpl.analyticsManager.get(), (AppPreferences) this.componentImpl.appPreferences.get());
            case 3:
                // The value cast to RemoteRepository here is the one case 5 builds, which wraps
                // the remoteService from case 6.
                return new AppSettings(ContextProvider.provideContext(this.componentImpl.context), (AnalyticsManager) this.componentImpl.analyticsManager.get(), (RemoteRepository) this.componentImpl.remoteRepository.get());
            case 4:
                return new app.analytics.AnalyticsManagerImpl((AppPreferences) this.componentImpl.appPreferences.get());
            case 5:
                return new RemoteRepository((RemoteService) this.componentImpl.remoteService.get());
            case 6: {
                RemoteService service = this.componentImpl.config.provideRemoteService();
                // The config module's result is checked for null at request time, so a null
                // surfaces here as a NullPointerException rather than reaching RemoteRepository.
                if (service == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return service;
            }
            case 7:
                // Depends on appScope, which case 8 builds from the settings module rather than
                // from the context.
                return new app.work.NetworkClient(ContextProvider.provideContext(this.componentImpl.context), (CoroutineScope) this.componentImpl.appScope.get());
            case 8:
                return app.context.ModuleProviders.scope(this.componentImpl.settings);
            case 9:
                return new app.concurrent.ExecutorProvider();
            case 10:
                // The widest case: reaching actionController (id 2) means a first request here can
                // construct every id from 1 through 6.
                return new AppOpenAdManager(ContextProvider.provideContext(this.componentImpl.context), (SettingsRepository) this.componentImpl.appSettings.get(), (AnalyticsManager) this.componentImpl.analyticsManager.get(), (app.control.ActionController) this.componentImpl.actionController.get(), (AppPreferences) this.componentImpl.appPreferences.get());
            case 11:
                return new app.drawable.InAppReviewManager();
            case 12:
                return new app.storage.LocalStorage(ContextProvider.provideContext(this.componentImpl.context));
            case 13:
                return new app.media.DownloadFileManager(ContextProvider.provideContext(this.componentImpl.context));
            case 14:
                return new app.media.FlashAlertManager(ContextProvider.provideContext(this.componentImpl.context), (AppPreferences) this.componentImpl.appPreferences.get());
            default:
                // Any id outside 0 to 14 reaches this branch and throws an AssertionError carrying
                // that id.
                throw new AssertionError(this.providerId);
        }
    }
}
