// Part of the TensorFlow Lite Task (Play services) stand-in: an initialization task and the
// options it was started with.
package cache;

import com.google.android.gms.tasks.Task;

import options.Options;

public final class CachedTask {
    public final Task<?> task;
    public final Options options;

    public CachedTask(Task<?> task, Options options) {
        this.task = task;
        this.options = options;
    }
}
