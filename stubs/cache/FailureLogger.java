// Part of the TensorFlow Lite Task (Play services) stand-in: on a failed initialization, logs it
// and drops the cached task so that the next caller starts again.
package cache;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureLogger implements OnFailureListener {
    private final TaskCache taskCache;
    private final int kind;

    public FailureLogger(TaskCache taskCache, int kind) {
        this.taskCache = taskCache;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("TfLiteTask", "Initialization failed", e);
        synchronized (TaskCache.cache) {
            TaskCache.cache.remove(taskCache.key);
        }
    }
}
