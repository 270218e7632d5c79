package app.di;

import app.splash.SplashComponent;

/**
 * Aggregates the component and entry-point interfaces the singleton implementation must satisfy.
 */
public abstract class SingletonComponentBase implements W5.ChangeLanguageComponent, Y5.IntroductionComponent, Z5.IntroductionV2Component,
        SplashComponent, app.uninstall.ui.UninstallComponent, app.mainflow.MainComponent, app.viewmodel.ActivityFactoryEntryPoint,
        app.componentmanager.FragmentBuilderEntryPoint, app.generated.GeneratedComponentMarker {}
