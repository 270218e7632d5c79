/*
 * Holds one process-wide atomic flag, false until StartupSuccessListener sets it.
 */
package app.startup2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StartupState {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    private StartupState() {
    }
}
