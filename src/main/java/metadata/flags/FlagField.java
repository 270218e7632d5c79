/*
 * Base for bit fields described by a start bit and a width. first and next build consecutive
 * one-bit boolean fields, each next one starting where the previous field ends.
 */
package metadata.flags;

public abstract class FlagField {
    public final int shift;
    public final int width;

    public FlagField(int shift, int width) {
        this.shift = shift;
        this.width = width;
    }

    public static final BooleanFlagField first() {
        return new BooleanFlagField(0, 1);
    }

    /**
     * A field at shift 3 with width 2 is followed by a new field at bit 5.
     */
    public static final BooleanFlagField next(FlagField previous) {
        return new BooleanFlagField(previous.shift + previous.width, 1);
    }
}
