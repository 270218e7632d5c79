// Part of the TensorFlow Lite Task (Play services) stand-in: names the threads of the
// initialization pool after a running count.
package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    private final ThreadFactory delegate;
    private final AtomicLong counter;

    public NamedThreadFactory(ThreadFactory delegate, AtomicLong counter) {
        this.delegate = delegate;
        this.counter = counter;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = delegate.newThread(runnable);
        thread.setName("TfLiteTask-" + counter.getAndIncrement());
        return thread;
    }
}
