package app.di;

import introduction.IntroductionViewModel;

import introductionv2.IntroductionV2ViewModel;

import app.splash.SplashViewModel;

import mainhost.MainHostViewModel;

import app.sound.SoundsViewModel;

import app.soundplayer.SoundViewModel;

import app.translate.TranslateResultViewModel;

import app.shortcut.AppSettings;

import app.context.ModuleProviders;

import app.media.DownloadFileManager;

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
                return new breed.detail.BreedDetailViewModel((AppSettings) this.appComponent.clientFactory.get(), ModuleProviders.application(this.appComponent.context));
            case 1:
                return new breed.detail.BreedSummaryViewModel(ModuleProviders.application(this.appComponent.context));
            case 2:
                // The wrapper is passed rather than a built instance, unlike the direct get calls
                // in other cases.
                return new app.language.ChangeLanguageViewModel(StringResolver.lazy(this.appComponent.clientFactory), this.viewModelComponent.savedStateHandle);
            case 3:
                return new IntroductionV2ViewModel(StringResolver.lazy(this.appComponent.clientFactory), this.viewModelComponent.savedStateHandle);
            case 4:
                return new IntroductionViewModel(StringResolver.lazy(this.appComponent.clientFactory), this.viewModelComponent.savedStateHandle);
            case 5:
                return new MainHostViewModel((AppSettings) this.appComponent.clientFactory.get(), this.viewModelComponent.savedStateHandle);
            case 6:
                return new app.mainflow.PagerViewModel((AppSettings) this.appComponent.clientFactory.get(), this.viewModelComponent.savedStateHandle);
            case 7:
                // analytics holds the DownloadFileManager and tokenProvider the FlashAlertManager,
                // per ProviderSwitch ids 13 and 14.
                return new SoundViewModel(StringResolver.lazy(this.appComponent.analytics), StringResolver.lazy(this.appComponent.tokenProvider), StringResolver.lazy(this.appComponent.dataStore), ModuleProviders.application(this.appComponent.context));
            case 8:
                return new SoundsViewModel(ModuleProviders.application(this.appComponent.context));
            case 9:
                return new SplashViewModel(StringResolver.lazy(this.appComponent.dataStore), StringResolver.lazy(this.appComponent.executor));
            case 10:
                // The cast to DownloadFileManager holds because analytics wraps ProviderSwitch id 13.
                return new translate.result.TemplateResultViewModel((DownloadFileManager) this.appComponent.analytics.get(), ModuleProviders.application(this.appComponent.context));
            case 11:
                return new app.template.TemplatesViewModel((AppPreferences) this.appComponent.dataStore.get());
            case 12:
                return new translate.TranslateViewModel(ModuleProviders.application(this.appComponent.context), (AppPreferences) this.appComponent.dataStore.get());
            case 13:
                return new TranslateResultViewModel((DownloadFileManager) this.appComponent.analytics.get(), (AppPreferences) this.appComponent.dataStore.get(), ModuleProviders.application(this.appComponent.context));
            case 14:
                // Takes no dependencies.
                return new r6.StatelessViewModel();
            case 15:
                return new uninstall.UninstallViewModel(StringResolver.lazy(this.appComponent.clientFactory), this.viewModelComponent.savedStateHandle);
            default:
                throw new AssertionError(this.providerId);
        }
    }
}
