package app.di;

import Y5.x_2;

import Z5.C_2;

import a6.J_2;

import mainhost.y_2;

import app.sound.w_2;

import o6.D_2;

import app.translate.z_2;

import app.config.SettingsRepository;

import app.context.ModuleProviders;

import app.media.MediaLibrary;

import app.prefs.AppPreferences;

import app.provider.StringResolver;

/**
 * Builds one view model per id. Each instance belongs to a single ViewModelComponentImpl, so
 * savedStateHandle is that component's handle.
 */
public final class ViewModelProviderSwitch implements app.provider.ValueProvider {
    public final ApplicationComponentImpl appComponent;
    public final int providerId;
    public final ViewModelComponentImpl viewModelComponent;

    public ViewModelProviderSwitch(ApplicationComponentImpl applicationComponentImpl, ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.appComponent = applicationComponentImpl;
        this.viewModelComponent = viewModelComponentImpl;
        this.providerId = id;
    }

    @Override
    public final Object get() {
        // Ids 0 to 15 run in the same order as the 16 keys put in
        // SingletonComponentImpl.buildFactoryMap. An unknown id throws AssertionError.
        switch (this.providerId) {
            case 0:
                // clientFactory wraps ProviderSwitch id 3, the AppSettings instance.
                return new j6.m_2((SettingsRepository) this.appComponent.clientFactory.get(), ModuleProviders.application(this.appComponent.context));
            case 1:
                return new j6.s_2(ModuleProviders.application(this.appComponent.context));
            case 2:
                // The wrapper is passed rather than a built instance, unlike the direct get calls
                // in other cases.
                return new W5.m_2(StringResolver.lazy(this.appComponent.clientFactory), this.viewModelComponent.savedStateHandle);
            case 3:
                return new C_2(StringResolver.lazy(this.appComponent.clientFactory), this.viewModelComponent.savedStateHandle);
            case 4:
                return new x_2(StringResolver.lazy(this.appComponent.clientFactory), this.viewModelComponent.savedStateHandle);
            case 5:
                return new y_2((SettingsRepository) this.appComponent.clientFactory.get(), this.viewModelComponent.savedStateHandle);
            case 6:
                return new g6.q((SettingsRepository) this.appComponent.clientFactory.get(), this.viewModelComponent.savedStateHandle);
            case 7:
                // analytics holds the MediaLibrary and tokenProvider the MediaPlayerController,
                // per ProviderSwitch ids 13 and 14.
                return new D_2(StringResolver.lazy(this.appComponent.analytics), StringResolver.lazy(this.appComponent.tokenProvider), StringResolver.lazy(this.appComponent.dataStore), ModuleProviders.application(this.appComponent.context));
            case 8:
                return new w_2(ModuleProviders.application(this.appComponent.context));
            case 9:
                return new J_2(StringResolver.lazy(this.appComponent.dataStore), StringResolver.lazy(this.appComponent.executor));
            case 10:
                // The cast to MediaLibrary holds because analytics wraps ProviderSwitch id 13.
                return new q6.o_2((MediaLibrary) this.appComponent.analytics.get(), ModuleProviders.application(this.appComponent.context));
            case 11:
                return new p6.m_2((AppPreferences) this.appComponent.dataStore.get());
            case 12:
                return new s6.r_2(ModuleProviders.application(this.appComponent.context), (AppPreferences) this.appComponent.dataStore.get());
            case 13:
                return new z_2((MediaLibrary) this.appComponent.analytics.get(), (AppPreferences) this.appComponent.dataStore.get(), ModuleProviders.application(this.appComponent.context));
            case 14:
                // Takes no dependencies.
                return new r6.d_2();
            case 15:
                return new b6.n_2(StringResolver.lazy(this.appComponent.clientFactory), this.viewModelComponent.savedStateHandle);
            default:
                throw new AssertionError(this.providerId);
        }
    }
}
