package metadata.flags;

import threading.ThreadMode;

public final class DefaultInstances {
    /**
     * Created before the static block, since static initializers run in textual order.
     */
    public static final ProtoFlags empty = new ProtoFlags(0);
    public static final DefaultInstances INSTANCE;

    static {
        // Reading the field forces ThreadMode to be initialized first.
        ThreadMode mode = ThreadMode.INSTANCE;
        INSTANCE = new DefaultInstances();
    }
}
