/*
 * Singleton Play services task listener that marks startup as done by setting
 * StartupState.initialized to true on success, ignoring the result value.
 */
package app.startup2;

import com.google.android.gms.tasks.OnSuccessListener;

public final class StartupSuccessListener implements OnSuccessListener {
    public static final StartupSuccessListener INSTANCE = new StartupSuccessListener();

    private StartupSuccessListener() {
    }

    @Override
    public final void onSuccess(Object obj) {
        StartupState.initialized.set(true);
    }
}
