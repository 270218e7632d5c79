package app.di;

import Y5.IntroductionStepFragmentInjector;

import Z5.IntroductionV2EndFragmentInjector;
import Z5.IntroductionV2StepFragmentInjector;

import mainhost.MainHostFragmentInjector;

import breed.detail.BreedSummaryFragmentInjector;

import app.template.SoundPageFragmentInjector;
import app.template.SoundPagerDialogFragmentInjector;

/**
 * Lists every fragment injector plus the fragment factory entry point in one type.
 * ActivityComponentImpl extends this despite the name, so it must satisfy every interface listed
 * here. A new fragment injector interface has to be added to this list before that class can serve
 * it.
 */
public abstract class ApplicationComponentBase implements app.start.StartFragmentInjector, app.permission.PermissionFragmentInjector,
        app.guide.GuideFragmentInjector, app.guide.GuideStepFragmentInjector, Y5.IntroductionFragmentInjector,
        Y5.IntroductionPageFragmentInjector, IntroductionStepFragmentInjector, Z5.IntroductionV2FragmentInjector,
        Z5.IntroductionV2PageFragmentInjector, IntroductionV2StepFragmentInjector, IntroductionV2EndFragmentInjector,
        app.uninstall.ui.UninstallFragmentInjector, app.uninstall.ui.UninstallReasonFragmentInjector, MainHostFragmentInjector, breed.detail.BreedDetailFragmentInjector,
        BreedSummaryFragmentInjector, app.settings.SettingsFragmentInjector, permission.ui.PermissionUiFragmentInjector,
        app.rating.RatingFragmentInjector, app.sound.SoundsFragmentInjector, app.sound.SoundListFragmentInjector, app.soundplayer.AlertFragmentInjector,
        app.soundplayer.AlertDialogFragmentInjector, app.template.SoundPagerFragmentInjector, SoundPageFragmentInjector, SoundPagerDialogFragmentInjector,
        translate.result.ResultFragmentInjector, r6.StatelessFragmentInjector, r6.StatelessListFragmentInjector, r6.StatelessDialogFragmentInjector,
        translate.TranslateFragmentInjector, app.translate.TranslateResultFragmentInjector, app.translate.TranslateResultDialogFragmentInjector,
        app.viewmodel.FragmentFactoryEntryPoint, app.generated.GeneratedComponentMarker {}
