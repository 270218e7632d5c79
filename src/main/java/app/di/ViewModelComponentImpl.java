/*
 * Per-view-model component that holds one SavedStateHandle and sixteen ViewModelProviderSwitch
 * objects, with ids 0 to 15, each created with the application component and this component.
 * getHiltViewModelMap pairs each view-model class name with the provider of the matching id and
 * exposes the result keyed by Class; the assisted map is always empty. Providers read
 * savedStateHandle from this component, so every view model built through one instance that takes
 * a handle receives the same one.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * Fields are declared in string order (0, 1, 10 and so on), but each field's number is the
     * switch id passed to it in the constructor.
     */
    public final ViewModelProviderSwitch provider0;
    public final ViewModelProviderSwitch provider1;
    public final ViewModelProviderSwitch provider10;
    public final ViewModelProviderSwitch provider11;
    public final ViewModelProviderSwitch provider12;
    public final ViewModelProviderSwitch provider13;
    public final ViewModelProviderSwitch provider14;
    public final ViewModelProviderSwitch provider15;
    public final ViewModelProviderSwitch provider2;
    public final ViewModelProviderSwitch provider3;
    public final ViewModelProviderSwitch provider4;
    public final ViewModelProviderSwitch provider5;
    public final ViewModelProviderSwitch provider6;
    public final ViewModelProviderSwitch provider7;
    public final ViewModelProviderSwitch provider8;
    public final ViewModelProviderSwitch provider9;
    /**
     * Cases 2 to 6 and 15 of ViewModelProviderSwitch read this field when their get() runs.
     */
    public final SavedStateHandle savedStateHandle;

    public ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle handle) {
        // Assigned first, although providers only read it inside get(), which runs after
        // construction.
        this.savedStateHandle = handle;
        // Each id must match the ViewModelProviderSwitch case that builds the class keyed to it in
        // getHiltViewModelMap. For example, case 9 builds SplashViewModel, and provider9 is stored
        // under app.splash.SplashViewModel.
        this.provider0 = new ViewModelProviderSwitch(applicationComponentImpl, this, 0);
        this.provider1 = new ViewModelProviderSwitch(applicationComponentImpl, this, 1);
        this.provider2 = new ViewModelProviderSwitch(applicationComponentImpl, this, 2);
        this.provider3 = new ViewModelProviderSwitch(applicationComponentImpl, this, 3);
        this.provider4 = new ViewModelProviderSwitch(applicationComponentImpl, this, 4);
        this.provider5 = new ViewModelProviderSwitch(applicationComponentImpl, this, 5);
        this.provider6 = new ViewModelProviderSwitch(applicationComponentImpl, this, 6);
        this.provider7 = new ViewModelProviderSwitch(applicationComponentImpl, this, 7);
        this.provider8 = new ViewModelProviderSwitch(applicationComponentImpl, this, 8);
        this.provider9 = new ViewModelProviderSwitch(applicationComponentImpl, this, 9);
        this.provider10 = new ViewModelProviderSwitch(applicationComponentImpl, this, 10);
        this.provider11 = new ViewModelProviderSwitch(applicationComponentImpl, this, 11);
        this.provider12 = new ViewModelProviderSwitch(applicationComponentImpl, this, 12);
        this.provider13 = new ViewModelProviderSwitch(applicationComponentImpl, this, 13);
        this.provider14 = new ViewModelProviderSwitch(applicationComponentImpl, this, 14);
        this.provider15 = new ViewModelProviderSwitch(applicationComponentImpl, this, 15);
    }

    /**
     * The view models this component builds, keyed by their classes' names in the order of the
     * switch ids.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Rebuilt on every call and sized for the sixteen entries.
        MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(16);
        // Raw casts are needed because the fields are typed as ViewModelProviderSwitch. That class
        // is final, so the cast to Provider compiles only because the class is a
        // javax.inject.Provider.
        builder.put("breed.detail.BreedDetailViewModel", (Provider) provider0);
        builder.put("breed.detail.BreedSummaryViewModel", (Provider) provider1);
        builder.put("app.language.ChangeLanguageViewModel", (Provider) provider2);
        builder.put("introductionv2.IntroductionV2ViewModel", (Provider) provider3);
        builder.put("introduction.IntroductionViewModel", (Provider) provider4);
        builder.put("mainhost.MainHostViewModel", (Provider) provider5);
        builder.put("app.mainflow.PagerViewModel", (Provider) provider6);
        builder.put("app.soundplayer.SoundViewModel", (Provider) provider7);
        builder.put("app.sound.SoundsViewModel", (Provider) provider8);
        builder.put("app.splash.SplashViewModel", (Provider) provider9);
        builder.put("translate.result.TemplateResultViewModel", (Provider) provider10);
        builder.put("app.template.TemplatesViewModel", (Provider) provider11);
        builder.put("translate.TranslateViewModel", (Provider) provider12);
        builder.put("app.translate.TranslateResultViewModel", (Provider) provider13);
        builder.put("r6.StatelessViewModel", (Provider) provider14);
        builder.put("uninstall.UninstallViewModel", (Provider) provider15);
        // Class lookups on the returned map resolve through the class-name strings above.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Collections.emptyMap() is immutable, so callers cannot add assisted entries to it.
        return Collections.emptyMap();
    }
}
