/*
 * Reads a one-bit boolean from a packed int.
 */
package metadata.flags;

public final class BooleanFlagField extends FlagField {
    public final Boolean getFlag(int flags) {
        // Tests only the bit at shift and ignores width; e.g. shift 2 with flags 0b0100 gives
        // true.
        return Boolean.valueOf((flags & (1 << shift)) != 0);
    }

    public BooleanFlagField(int shift, int width) {
        super(shift, width);
    }
}
