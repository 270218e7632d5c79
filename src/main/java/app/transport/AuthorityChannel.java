/*
 * Channel for one authority that issues calls through a config selector held in an
 * AtomicReference. Before updateState installs a selector, newCall hands back pending calls and
 * schedules work on the owner's executor. Once a selector is installed, selectSubchannel either
 * attaches per-method configuration or wraps the call with a dynamic selector. On that first
 * install, the pending calls the owning ChannelCore has collected are reprocessed.
 */
package app.transport;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicReference;

import app.rpc.Call;
import app.rpc.CallSettings;
import app.rpc.ConfigSelector;
import app.rpc.MethodInfo;

public final class AuthorityChannel extends app.rpc.CallChannel {
    public final ChannelCore owner;
    public final String authority;

    /**
     * Starts at the shared PENDING_SELECTOR sentinel, which is compared by identity. Null is a
     * separate state meaning no selector, and selectSubchannel handles it.
     */
    public final AtomicReference configSelector = new AtomicReference<>(ChannelCore.PENDING_SELECTOR);
    public final CallFactory pickerFactory = new CallFactory(this);

    public AuthorityChannel(ChannelCore channelCore, String authority) {
        this.owner = channelCore;
        app.util.Checks.checkNotNull(authority, "authority");
        this.authority = authority;
    }

    @Override
    public final Call newCall(MethodInfo method, CallSettings options) {
        AtomicReference selectorReference = this.configSelector;
        Object current = selectorReference.get();
        PendingSelector pending = ChannelCore.PENDING_SELECTOR;
        // Fast path: a selector, or null, is already installed.
        if (current != pending) {
            return selectSubchannel(method, options);
        }
        ChannelCore core = this.owner;
        // After scheduling the task, the reference is read again, because another thread may have
        // installed a selector since the first read.
        core.executor.execute(new ChannelTask(this, 2));
        if (selectorReference.get() != pending) {
            return selectSubchannel(method, options);
        }
        // Once the owner is shut down, no pending call is queued; a ClosedCall is returned
        // instead.
        if (core.shutdown.get()) {
            return new ClosedCall();
        }
        // No selector yet: hand out a call that waits until one is set.
        app.rpc.CallContext context = app.rpc.CallContext.current();
        PendingCall pendingCall = new PendingCall(this, context, method, options);
        core.executor.execute(new A8.y0_2(25, this, pendingCall, false));
        return pendingCall;
    }

    public final Call selectSubchannel(MethodInfo method, CallSettings options) {
        ConfigSelector selector = (ConfigSelector) this.configSelector.get();
        CallFactory factory = this.pickerFactory;
        // A null selector means calls go straight to the factory with the options unchanged.
        if (selector == null) {
            return factory.newCall(method, options);
        }
        if (selector instanceof StaticConfigSelector) {
            ServiceConfig config = ((StaticConfigSelector) selector).config;
            String methodName = method.fullName;
            // Lookup falls from the full method name to the service name to the config default.
            // For example, a method with no entry of its own whose service has one gets the
            // service entry.
            MethodConfig methodConfig = (MethodConfig) config.methodConfigs.get(methodName);
            if (methodConfig == null) {
                methodConfig = (MethodConfig) config.serviceConfigs.get(method.serviceName);
            }
            if (methodConfig == null) {
                methodConfig = config.defaultMethodConfig;
            }
            // If all three lookups give null, the options pass through unchanged.
            if (methodConfig != null) {
                options = options.withOption(MethodConfig.KEY, methodConfig);
            }
            return factory.newCall(method, options);
        }
        // Any other selector type is wrapped, together with the factory and the owner's call
        // executor, for each call.
        return new ConfigSelectingCall(selector, factory, this.owner.callExecutor, method, options);
    }

    public final void updateState(ConfigSelector selector) {
        AtomicReference selectorReference = this.configSelector;
        ConfigSelector previous = (ConfigSelector) selectorReference.get();
        // The new selector is stored before any pending call is reprocessed.
        selectorReference.set(selector);
        // Only the transition away from PENDING_SELECTOR triggers reprocessing; later updates just
        // replace the selector.
        if (previous == ChannelCore.PENDING_SELECTOR) {
            Collection<PendingCall> collection = this.owner.pendingCalls;
            if (collection != null) {
                for (PendingCall call : collection) {
                    call.reprocess();
                }
            }
        }
    }
}
