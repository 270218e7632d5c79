/*
 * Stream task that, when applied, posts an object built from its dispatcher and the stream onto
 * that stream's queue rather than acting directly.
 */
package app.transport;

import com.google.android.gms.internal.ads.Un;

public final class ListenerBridge implements StreamTask {
    public final CallDispatcher dispatcher;

    public ListenerBridge(CallDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void apply(Stream stream) {
        stream.queue.post(new Un(10, this.dispatcher, stream, false));
    }
}
