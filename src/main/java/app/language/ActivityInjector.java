/*
 * Fills the dependency fields of one activity, choosing among five Hilt activity classes by the
 * int type. Each branch returns early if the activity's injected flag is already true. Otherwise
 * it sets the flag, fetches the generated component, casts it to SingletonComponentImpl and hands
 * its appModule to injectFields for the shared lazy fields. The main-activity branch then also
 * assigns inAppReviewManager. inject ignores its ComponentActivity argument and always works on
 * the activity given to the constructor.
 */
package app.language;

import androidx.activity.ComponentActivity;

import app.activity.ActivityReadyListener;
import app.di.ApplicationComponentImpl;
import app.di.SingletonComponentImpl;
import app.drawable.InAppReviewManager;
import app.provider.ProviderScopes;
import introduction.IntroductionComponent;
import introduction.ui.IntroductionV2Component;
import app.mainflow.MainComponent;
import app.uninstall.ui.UninstallComponent;

import com.elnetra.base.ui.BaseFeatureActivity;
import com.elnetra.featurefirst.changelanguage.ChangeLanguageActivity;
import com.elnetra.featurefirst.changelanguage.Hilt_ChangeLanguageActivity;
import com.elnetra.featurefirst.introduction.Hilt_IntroductionActivity;
import com.elnetra.featurefirst.introduction.IntroductionActivity;
import com.elnetra.featurefirst.introductionv2.Hilt_IntroductionV2Activity;
import com.elnetra.featurefirst.introductionv2.IntroductionV2Activity;
import com.elnetra.featurefirst.uninstall.Hilt_UninstallActivity;
import com.elnetra.featurefirst.uninstall.UninstallActivity;
import com.elnetra.featuremain.ui.Hilt_MainActivity;
import com.elnetra.featuremain.ui.MainActivity;

public final class ActivityInjector implements ActivityReadyListener {
    /**
     * Maps 0 to ChangeLanguageActivity, 1 to IntroductionActivity, 2 to IntroductionV2Activity and
     * 3 to UninstallActivity; any other value, negatives included, goes to MainActivity. A type
     * that does not match the activity's real class makes the first cast in its branch throw
     * ClassCastException.
     */
    public final int type;
    public final BaseFeatureActivity activity;

    public ActivityInjector(BaseFeatureActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // Injects the activity's dependencies once; type selects which activity this injector serves.
    @Override
    public final void inject(final ComponentActivity it) {
        switch (type) {
            case 0 -> {
                Hilt_ChangeLanguageActivity hiltActivity = (Hilt_ChangeLanguageActivity) this.activity;
                // The flag is set before generatedComponent() is called, so if a later cast or
                // lookup throws, the flag stays true and a repeated inject call skips this
                // activity.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    // This cast and the SingletonComponentImpl cast below apply to the same
                    // object, so the component must be of both types.
                    ChangeLanguageComponent component = (ChangeLanguageComponent) hiltActivity.generatedComponent();
                    BaseFeatureActivity target = (ChangeLanguageActivity) hiltActivity;
                    // generatedComponent() must return the activity component (SingletonComponentImpl);
                    // its appModule supplies every field assigned below.
                    ApplicationComponentImpl appModule = ((SingletonComponentImpl) component).appModule;
                    injectFields(target, appModule);
                }
            }

            case 1 -> {
                Hilt_IntroductionActivity hiltActivity = (Hilt_IntroductionActivity) this.activity;
                // Same run-once guard as case 0, written as an early return; cases 2, 3 and
                // default follow the same form.
                if (hiltActivity.injected) {
                    return;
                }

                hiltActivity.injected = true;
                IntroductionComponent component = (IntroductionComponent) hiltActivity.generatedComponent();
                BaseFeatureActivity target = (IntroductionActivity) hiltActivity;
                ApplicationComponentImpl appModule = ((SingletonComponentImpl) component).appModule;
                injectFields(target, appModule);
            }

            case 2 -> {
                Hilt_IntroductionV2Activity hiltActivity = (Hilt_IntroductionV2Activity) this.activity;
                if (hiltActivity.injected) {
                    return;
                }

                hiltActivity.injected = true;
                IntroductionV2Component component = (IntroductionV2Component) hiltActivity.generatedComponent();
                BaseFeatureActivity target = (IntroductionV2Activity) hiltActivity;
                ApplicationComponentImpl appModule = ((SingletonComponentImpl) component).appModule;
                injectFields(target, appModule);
            }

            case 3 -> {
                Hilt_UninstallActivity hiltActivity = (Hilt_UninstallActivity) this.activity;
                if (hiltActivity.injected) {
                    return;
                }

                hiltActivity.injected = true;
                UninstallComponent component = (UninstallComponent) hiltActivity.generatedComponent();
                BaseFeatureActivity target = (UninstallActivity) hiltActivity;
                ApplicationComponentImpl appModule = ((SingletonComponentImpl) component).appModule;
                injectFields(target, appModule);
            }

            default -> {
                Hilt_MainActivity hiltActivity = (Hilt_MainActivity) this.activity;
                if (hiltActivity.injected) {
                    return;
                }

                hiltActivity.injected = true;
                MainComponent component = (MainComponent) hiltActivity.generatedComponent();
                // Only this branch keeps the MainActivity type instead of BaseFeatureActivity, and
                // the inAppReviewManager assignment below uses it.
                MainActivity target = (MainActivity) hiltActivity;
                ApplicationComponentImpl appModule = ((SingletonComponentImpl) component).appModule;
                injectFields(target, appModule);
                // This is read straight from notifier.get() without ProviderScopes, then cast; a
                // value that is not a InAppReviewManager throws ClassCastException.
                target.inAppReviewManager = (InAppReviewManager) appModule.inAppReviewManager.get();
            }
        }
    }

    /** The fields that every activity kind gets, from the app's component. */
    private static void injectFields(BaseFeatureActivity target, ApplicationComponentImpl appModule) {
        // Several targets take an appModule field with a different name: adsManagerLazy from
        // actionController, remoteConfigRepositoryLazy from appSettings,
        // networkConnectionManagerLazy from networkClient, appExecutorsLazy from executorProvider.
        target.appPreferencesLazy = ProviderScopes.lazy(appModule.appPreferences);
        target.adsManagerLazy = ProviderScopes.lazy(appModule.actionController);
        target.analyticsManagerLazy = ProviderScopes.lazy(appModule.analyticsManager);
        target.remoteConfigRepositoryLazy = ProviderScopes.lazy(appModule.appSettings);
        target.networkConnectionManagerLazy = ProviderScopes.lazy(appModule.networkClient);
        target.appExecutorsLazy = ProviderScopes.lazy(appModule.executorProvider);
        target.appOpenAdManagerLazy = ProviderScopes.lazy(appModule.appOpenAdManager);
    }
}
