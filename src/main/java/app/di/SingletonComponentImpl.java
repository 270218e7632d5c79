/*
 * Component made by the retained component's activity builder. It pairs the application component
 * with the retained component that created it. It builds view-model factories from a map of class
 * names to flags plus a view-model component builder. Its fragment builder yields
 * ActivityComponentImpl instances that point back here and to the application component.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.language.DefaultFlagsModule;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

public final class SingletonComponentImpl extends SingletonComponentBase {
    public final SingletonComponentImpl self = this;
    public final ApplicationComponentImpl appModule;
    public final ActivityRetainedComponentImpl serviceModule;

    public SingletonComponentImpl(ApplicationComponentImpl appModuleComponent, ActivityRetainedComponentImpl serviceModuleComponent) {
        this.appModule = appModuleComponent;
        this.serviceModule = serviceModuleComponent;
    }

    /**
     * Builds a new map on every call, with nothing cached. ActivityComponentImpl calls this each
     * time it needs a factory. The keys are the view-model classes' names; each key module
     * contributes true.
     */
    public final DefaultViewModelFactories.InternalFactoryFactory buildFactoryMap() {
        Map<String, Boolean> map;
        // Sized for the sixteen entries put below.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(16);
        // Keep these sixteen keys in step with ViewModelComponentImpl.getHiltViewModelMap, which
        // pairs the same class names with its providers.
        builder.put("breed.detail.BreedDetailViewModel", DefaultFlagsModule.provideDefault());
        builder.put("breed.detail.BreedSummaryViewModel", DefaultFlagsModule.provideDefault());
        builder.put("app.language.ChangeLanguageViewModel", DefaultFlagsModule.provideDefault());
        builder.put("introductionv2.IntroductionV2ViewModel", DefaultFlagsModule.provideDefault());
        builder.put("introduction.IntroductionViewModel", DefaultFlagsModule.provideDefault());
        builder.put("mainhost.MainHostViewModel", DefaultFlagsModule.provideDefault());
        builder.put("app.mainflow.PagerViewModel", DefaultFlagsModule.provideDefault());
        builder.put("app.soundplayer.SoundViewModel", DefaultFlagsModule.provideDefault());
        builder.put("app.sound.SoundsViewModel", DefaultFlagsModule.provideDefault());
        builder.put("app.splash.SplashViewModel", DefaultFlagsModule.provideDefault());
        builder.put("translate.result.TemplateResultViewModel", DefaultFlagsModule.provideDefault());
        builder.put("app.template.TemplatesViewModel", DefaultFlagsModule.provideDefault());
        builder.put("translate.TranslateViewModel", DefaultFlagsModule.provideDefault());
        builder.put("app.translate.TranslateResultViewModel", DefaultFlagsModule.provideDefault());
        builder.put("r6.StatelessViewModel", DefaultFlagsModule.provideDefault());
        builder.put("uninstall.UninstallViewModel", DefaultFlagsModule.provideDefault());
        map = builder.build();
        // LazyClassKeyMap presents the string-keyed map as a map keyed by Class, which is why each
        // key is written as a fully qualified class name.
        Map<Class<?>, Boolean> keyMap = LazyClassKeyMap.of(map);
        ActivityRetainedComponentImpl serviceModule = this.serviceModule;
        ApplicationComponentImpl applicationComponentImpl = this.appModule;
        // The builder is given the application and retained components this component holds, so
        // any view-model component built through this factory hangs off those two parents.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, new ViewModelComponentBuilderImpl(applicationComponentImpl, serviceModule));
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // ActivityComponentImpl reaches the same method through createViewModelFactory, so both
        // paths produce equivalent factories.
        return buildFactoryMap();
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // Captured so that each built ActivityComponentImpl receives this component and its
        // application component.
        SingletonComponentImpl activityComponent = this;
        return new FragmentComponentBuilder() {
            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // The fragment argument is dropped; nothing about it reaches the built component.
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Each build() makes a new ActivityComponentImpl that refers to this component
                // rather than copying its state.
                return new ActivityComponentImpl(activityComponent.appModule, activityComponent);
            }
        };
    }
}
