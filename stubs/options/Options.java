// Part of the TensorFlow Lite Task (Play services) stand-in: initialization options.
package options;

public final class Options {
    public final boolean enableGpuDelegateSupport;

    public Options(boolean enableGpuDelegateSupport) {
        this.enableGpuDelegateSupport = enableGpuDelegateSupport;
    }
}
