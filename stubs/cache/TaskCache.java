// Part of the TensorFlow Lite Task (Play services) stand-in: the initializer base. Each key's
// initialization is started once and its task kept in [cache] for later callers.
package cache;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import options.Options;

public abstract class TaskCache {
    /** Key to CachedTask; callers lock on it while they look up and insert. */
    public static final Map<Object, Object> cache = new HashMap<>();

    public final Object key;
    public final Loader loader;
    public final Executor executor;

    protected TaskCache(Object key, Loader loader, Executor executor) {
        this.key = key;
        this.loader = loader;
        this.executor = executor;
    }

    /** Runs once the runtime module has loaded. */
    public abstract Task<Void> initialize(Object runtime);

    /** Loads the runtime module with the given options. */
    public interface Loader {
        Task<Object> load(Options options);
    }
}
