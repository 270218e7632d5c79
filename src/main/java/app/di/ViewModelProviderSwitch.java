/*
 * One provider class that constructs each of sixteen view models by id. It draws shared
 * dependencies from the application component's provider fields and the saved-state handle from
 * the owning view-model component. Some cases resolve a dependency at once with get(); others pass
 * it wrapped by ProviderScopes.lazy instead of resolved.
 */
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

import app.provider.ProviderScopes;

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
        // Each successful get() constructs a new view model; only its dependencies come from the
        // application component's fields.
        switch (this.providerId) {
            case 0:
                // Resolves appSettings now, which may run ProviderSwitch case 3 and, through it,
                // ids 4, 5, 6 and 1.
                return new breed.detail.BreedDetailViewModel((AppSettings) this.appComponent.appSettings.get(), ModuleProviders.application(this.appComponent.context));
            case 1:
                return new breed.detail.BreedSummaryViewModel(ModuleProviders.application(this.appComponent.context));
            case 2:
                // Receives appSettings wrapped rather than resolved, plus this component's handle;
                // cases 3, 4 and 15 follow the same pattern.
                return new app.language.ChangeLanguageViewModel(ProviderScopes.lazy(this.appComponent.appSettings), this.viewModelComponent.savedStateHandle);
            case 3:
                return new IntroductionV2ViewModel(ProviderScopes.lazy(this.appComponent.appSettings), this.viewModelComponent.savedStateHandle);
            case 4:
                return new IntroductionViewModel(ProviderScopes.lazy(this.appComponent.appSettings), this.viewModelComponent.savedStateHandle);
            case 5:
                return new MainHostViewModel((AppSettings) this.appComponent.appSettings.get(), this.viewModelComponent.savedStateHandle);
            case 6:
                return new app.mainflow.PagerViewModel((AppSettings) this.appComponent.appSettings.get(), this.viewModelComponent.savedStateHandle);
            case 7:
                // The only case with three wrapped dependencies; the application comes from
                // ModuleProviders rather than from a provider field.
                return new SoundViewModel(ProviderScopes.lazy(this.appComponent.downloadFileManager), ProviderScopes.lazy(this.appComponent.flashAlertManager), ProviderScopes.lazy(this.appComponent.appPreferences), ModuleProviders.application(this.appComponent.context));
            case 8:
                return new SoundsViewModel(ModuleProviders.application(this.appComponent.context));
            case 9:
                return new SplashViewModel(ProviderScopes.lazy(this.appComponent.appPreferences), ProviderScopes.lazy(this.appComponent.analyticsManager));
            case 10:
                // Resolves downloadFileManager (ProviderSwitch id 13) at once, unlike case 7,
                // which wraps it.
                return new translate.result.TemplateResultViewModel((DownloadFileManager) this.appComponent.downloadFileManager.get(), ModuleProviders.application(this.appComponent.context));
            case 11:
                return new app.template.TemplatesViewModel((AppPreferences) this.appComponent.appPreferences.get());
            case 12:
                return new translate.TranslateViewModel(ModuleProviders.application(this.appComponent.context), (AppPreferences) this.appComponent.appPreferences.get());
            case 13:
                return new TranslateResultViewModel((DownloadFileManager) this.appComponent.downloadFileManager.get(), (AppPreferences) this.appComponent.appPreferences.get(), ModuleProviders.application(this.appComponent.context));
            case 14:
                // Takes no dependencies.
                return new r6.StatelessViewModel();
            case 15:
                return new uninstall.UninstallViewModel(ProviderScopes.lazy(this.appComponent.appSettings), this.viewModelComponent.savedStateHandle);
            default:
                // Any id outside 0 to 15 throws an AssertionError carrying that id.
                throw new AssertionError(this.providerId);
        }
    }
}
