/*
 * Abstract base with no members. It gathers the injector interfaces for the start, permission,
 * guide, introduction, uninstall, main host, breed, settings, rating, sound, template, translate
 * and stateless screens, plus a fragment-factory entry point and the generated-component marker.
 * ActivityComponentImpl extends it, so each object that a fragment builder produces satisfies all
 * of these interfaces at once.
 */
package app.di;

import introduction.IntroductionStepFragmentInjector;

import introduction.ui.IntroductionV2EndFragmentInjector;
import introduction.ui.IntroductionV2StepFragmentInjector;

import mainhost.MainHostFragmentInjector;

import breed.detail.BreedSummaryFragmentInjector;

import app.template.TemplatesFragmentInjector;
import app.template.WatchVideoAdsDialogInjector;

/**
 * The class body is empty. ActivityComponentImpl, being concrete, must supply any abstract methods
 * these interfaces declare.
 */
public abstract class ApplicationComponentBase implements app.start.StartFragmentInjector, app.permission.PermissionFragmentInjector,
        app.guide.GuideFragmentInjector, app.guide.GuideStepFragmentInjector, introduction.IntroductionFragmentInjector,
        introduction.IntroductionPageFragmentInjector, IntroductionStepFragmentInjector, introduction.ui.IntroductionV2FragmentInjector,
        introduction.ui.IntroductionV2PageFragmentInjector, IntroductionV2StepFragmentInjector, IntroductionV2EndFragmentInjector,
        app.uninstall.ui.UninstallFragmentInjector, app.uninstall.ui.UninstallReasonFragmentInjector, MainHostFragmentInjector, breed.detail.BreedDetailFragmentInjector,
        BreedSummaryFragmentInjector, app.settings.SettingsFragmentInjector, permission.ui.PermissionUiFragmentInjector,
        app.rating.RatingFragmentInjector, app.sound.SoundsFragmentInjector, app.sound.SoundListFragmentInjector, app.soundplayer.AlertFragmentInjector,
        app.soundplayer.AlertDialogFragmentInjector, app.template.TemplatePagerFragmentInjector, TemplatesFragmentInjector, WatchVideoAdsDialogInjector,
        translate.result.ResultFragmentInjector, r6.StatelessFragmentInjector, r6.StatelessListFragmentInjector, r6.StatelessDialogFragmentInjector,
        translate.TranslateFragmentInjector, app.translate.TranslateResultFragmentInjector, app.translate.TranslateResultDialogFragmentInjector,
        app.viewmodel.FragmentFactoryEntryPoint, app.generated.GeneratedComponentMarker {}
