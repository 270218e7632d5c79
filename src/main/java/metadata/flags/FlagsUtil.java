/*
 * Empty holder class whose int constructor ignores its argument and delegates to the private one.
 */
package metadata.flags;

public final class FlagsUtil {
    public FlagsUtil(int i) {
        this();
    }

    private FlagsUtil() {
    }
}
