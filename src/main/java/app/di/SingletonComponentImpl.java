package app.di;

import Y5.IntroductionKeyModule;

import Z5.IntroductionV2KeyModule;

import app.splash.SplashKeyModule;

import mainhost.MainHostKeyModule;

import app.soundplayer.AlertKeyModule;

import app.translate.TranslateResultKeyModule;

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
     * time it needs a factory.
     */
    public final app.viewmodel.ViewModelFactorySource buildFactoryMap() {
        app.collect.ReadOnlyMap map;
        // The expected size of 16 equals the number of puts below. Raise it together with any new
        // key.
        app.collect.CollectChecks.checkNonNegative(16, "expectedSize");
        app.collect.MapBuilder builder = new app.collect.MapBuilder(16);
        // These keys run in the same order as ViewModelProviderSwitch ids 0 to 15.
        builder.put("j6.m", breed.detail.BreedDetailKeyModule.provide());
        builder.put("j6.s", breed.detail.BreedSummaryKeyModule.provide());
        builder.put("W5.m", W5.DefaultFlagsModule.provideDefault());
        builder.put("Z5.C", IntroductionV2KeyModule.provide());
        builder.put("Y5.x", IntroductionKeyModule.provide());
        builder.put("i6.y", MainHostKeyModule.provide());
        builder.put("g6.q", app.mainflow.PagerKeyModule.provide());
        builder.put("o6.D", AlertKeyModule.provide());
        builder.put("n6.w", app.sound.SoundsKeyModule.provide());
        builder.put("a6.J", SplashKeyModule.provide());
        builder.put("q6.o", translate.result.ResultKeyModule.provide());
        builder.put("p6.m", app.template.SoundPagerKeyModule.provide());
        builder.put("s6.r", translate.TranslateKeyModule.provide());
        builder.put("t6.z", TranslateResultKeyModule.provide());
        builder.put("r6.d", r6.StatelessKeyModule.provide());
        builder.put("b6.n", app.uninstall.ui.UninstallKeyModule.provide());
        map = builder.build();
        app.provider.ClassKeyMap keyMap = new app.provider.ClassKeyMap(map);
        ActivityRetainedComponentImpl serviceModule = this.serviceModule;
        ApplicationComponentImpl applicationComponentImpl = this.appModule;
        // Pairs the key map with both parent components. The application component goes first,
        // then the retained one.
        return new app.viewmodel.ViewModelFactorySource(keyMap, new app.support.TaggedHolder(2, applicationComponentImpl, serviceModule));
    }
}
