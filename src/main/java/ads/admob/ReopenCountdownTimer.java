package ads.admob;

import android.os.CountDownTimer;

public final class ReopenCountdownTimer extends CountDownTimer {
    public final ActionControllerImpl owner;

    public ReopenCountdownTimer(long millis, ActionControllerImpl owner) {
        // Ticks every second, but onTick is empty, so only onFinish has an effect.
        super(millis, 1000L);
        this.owner = owner;
    }

    @Override
    public final void onFinish() {
        // When the countdown ends, intervalRunning is set to false: interstitials may show again.
        this.owner.intervalRunning.setValue(Boolean.FALSE);
    }

    @Override
    public final void onTick(long millis) {
    }
}
