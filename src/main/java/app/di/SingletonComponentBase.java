/*
 * Empty abstract base that collects the screen component interfaces and the activity-factory and
 * fragment-builder entry points SingletonComponentImpl implements.
 */
package app.di;

import app.splash.SplashComponent;

public abstract class SingletonComponentBase implements app.language.ChangeLanguageComponent, introduction.IntroductionComponent, introduction.ui.IntroductionV2Component,
        SplashComponent, app.uninstall.ui.UninstallComponent, app.mainflow.MainComponent, app.viewmodel.ActivityFactoryEntryPoint,
        app.componentmanager.FragmentBuilderEntryPoint, app.generated.GeneratedComponentMarker {}
