/*
 * Lifecycle observer for app foreground and background transitions. It logs first-open funnel
 * analytics events and drives AppOpenAdManager's reopen ad. The event name depends on
 * BaseApp.firstOpenStep and on the stored adClicked flag. On start it launches OnStartTask in the
 * manager's scope, then shows the reopen ad unless reopen is disabled or the app stayed in the
 * background past the configured timeout with skipping enabled. On stop it marks the controller as
 * in the background and preloads the reopen ad when no app-open ad is showing and the controller
 * reports no active ad.
 */
package ads.admob;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.elnetra.base.BaseApp;
import com.elnetra.base.FirstOpenStep;

import app.analytics.AnalyticsManager;
import time.TimeProvider;
import app.config.SettingsRepository;
import app.analytics.Analytics;
import app.prefs.AppPreferences;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.shortcut.AppSettings;

public final class AppForegroundObserver implements DefaultLifecycleObserver {
    public final AppOpenAdManager manager;

    public AppForegroundObserver(AppOpenAdManager manager) {
        this.manager = manager;
    }

    /**
     * Steps other than SPLASH, LANGUAGE and INTRO log no event; the task launch and reopen logic
     * below run for every step.
     */
    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        AppOpenAdManager manager = this.manager;
        AppPreferences appPreferences = manager.preferences;
        boolean adClicked = appPreferences.getAdClicked();
        AnalyticsManager analyticsManager = manager.analytics;
        if (!adClicked) {
            FirstOpenStep step = BaseApp.firstOpenStep;
            if (step != FirstOpenStep.SPLASH) {
                if (step != FirstOpenStep.LANGUAGE) {
                    if (step == FirstOpenStep.INTRO) {
                        Analytics.logEvent(analyticsManager, "first_open_3_intro_to_foreground");
                    }
                } else {
                    Analytics.logEvent(analyticsManager, "first_open_2_language_to_foreground");
                }
            } else if (manager.skipNextSplashEvent) {
                manager.skipNextSplashEvent = false;
            } else {
                Analytics.logEvent(analyticsManager, "first_open_1_splash_to_foreground");
            }
        } else {
            FirstOpenStep step = BaseApp.firstOpenStep;
            if (step != FirstOpenStep.SPLASH) {
                if (step != FirstOpenStep.LANGUAGE) {
                    if (step == FirstOpenStep.INTRO) {
                        Analytics.logEvent(analyticsManager, "first_open_3_intro_ad_click_to_foreground");
                    }
                } else {
                    Analytics.logEvent(analyticsManager, "first_open_2_language_ad_clicked_to_foreground");
                }
            } else if (manager.skipNextSplashEvent) {
                manager.skipNextSplashEvent = false;
            } else {
                Analytics.logEvent(analyticsManager, "first_open_1_splash_ad_clicked_to_foreground");
            }
        }
        // Launched before the reopen checks, so the task runs even when reopen is disabled or the
        // timeout skips the ad.
        OnStartTask task = new OnStartTask(manager, null);
        BuildersKt.launch(manager.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        if (manager.reopenDisabled) {
            return;
        }
        // A stored stop time of 0 means no stop has been recorded, so the timeout check is skipped
        // and the ad may be shown.
        if (appPreferences.getLastStopTime() != 0L) {
            // Example: stopped at 100000, now 400000, elapsed 300000; with timeoutMillis 180000
            // and skipAfterTimeout true, the method returns without showing the ad.
            long elapsed = TimeProvider.INSTANCE.now() - appPreferences.getLastStopTime();
            SettingsRepository configSource = manager.configSource;
            // Skip the reopen ad when the app stayed in background longer than configured.
            if (elapsed > ((AppSettings) configSource).reopenConfig().timeoutMillis
                    && ((AppSettings) configSource).reopenConfig().skipAfterTimeout) {
                return;
            }
        }
        // Without a current activity nothing is shown.
        Activity activity = manager.currentActivity;
        if (activity != null) {
            manager.showAd(activity, AppOpenAdManager.REOPEN);
        }
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        AppOpenAdManager manager = this.manager;
        AppPreferences appPreferences = manager.preferences;
        boolean adClicked = appPreferences.getAdClicked();
        AnalyticsManager analyticsManager = manager.analytics;
        if (!adClicked) {
            FirstOpenStep step = BaseApp.firstOpenStep;
            if (step != FirstOpenStep.SPLASH) {
                if (step != FirstOpenStep.LANGUAGE) {
                    if (step == FirstOpenStep.INTRO) {
                        Analytics.logEvent(analyticsManager, "first_open_3_intro_to_background");
                    }
                } else {
                    Analytics.logEvent(analyticsManager, "first_open_2_language_to_background");
                }
            } else {
                // Unlike onStart and the ad-clicked branch, this path logs without checking or
                // clearing skipNextSplashEvent.
                Analytics.logEvent(analyticsManager, "first_open_1_splash_to_background");
            }
        } else {
            FirstOpenStep step = BaseApp.firstOpenStep;
            if (step != FirstOpenStep.SPLASH) {
                if (step != FirstOpenStep.LANGUAGE) {
                    if (step == FirstOpenStep.INTRO) {
                        Analytics.logEvent(analyticsManager, "first_open_3_intro_ad_click_to_background");
                    }
                } else {
                    Analytics.logEvent(analyticsManager, "first_open_2_language_ad_clicked_to_background");
                }
            } else if (manager.skipNextSplashEvent) {
                manager.skipNextSplashEvent = false;
            } else {
                Analytics.logEvent(analyticsManager, "first_open_1_splash_ad_clicked_to_background");
            }
        }
        if (manager.reopenDisabled) {
            return;
        }
        // The cast requires adController to be an ActionControllerImpl. The inBackground flag is
        // set only when reopen is enabled.
        ActionControllerImpl controller = (ActionControllerImpl) manager.adController;
        controller.inBackground = true;
        // The reopen ad is preloaded only when no app-open ad is on screen and the controller
        // reports no active ad, and only if an activity is current.
        if (!manager.isShowingAd && !controller.isAdActive()) {
            Activity activity = manager.currentActivity;
            if (activity != null) {
                manager.loadAd(activity, AppOpenAdManager.REOPEN);
            }
        }
    }
}
