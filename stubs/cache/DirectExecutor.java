// Part of the TensorFlow Lite Task (Play services) stand-in: runs each command on the calling
// thread.
package cache;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
