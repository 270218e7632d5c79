/*
 * Android CountDownTimer with an empty tick; on finish it zeroes CountdownState.remainingTime and
 * state and leaves the other shared fields as they were.
 */
package app.countdown;

import android.os.CountDownTimer;

public final class CountdownTimerImpl extends CountDownTimer {
    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        CountdownState.remainingTime = 0L;
        CountdownState.state = 0;
    }

    public CountdownTimerImpl(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
