/*
 * Countdown that ignores its one-second ticks. When the given time ends, it resets every ad holder
 * in the AppOpenAdManager, then loads the reopen ad if an activity is current.
 */
package ads.admob;

import android.app.Activity;

import java.util.Collection;

import adunits.AdHolder;
import android.os.CountDownTimer;

public final class ResumeAdTimer extends CountDownTimer {
    public final AppOpenAdManager manager;

    public ResumeAdTimer(AppOpenAdManager manager, long millis) {
        super(millis, 1000L);
        this.manager = manager;
    }

    @Override
    public final void onTick(long millis) {
    }

    @Override
    public final void onFinish() {
        AppOpenAdManager manager = this.manager;
        for (AdHolder holder : (Collection<AdHolder>) manager.adHolders.values()) {
            holder.reset();
        }
        // Without a current activity the holders are still reset, but no reload starts.
        Activity activity = manager.currentActivity;
        if (activity != null) {
            manager.loadAd(activity, AppOpenAdManager.REOPEN);
        }
    }
}
