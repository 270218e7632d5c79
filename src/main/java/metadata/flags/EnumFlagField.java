/*
 * Reads an enum value packed into a bit range of an int. The constructor sizes the range from the
 * entry count via widthOf, and getEnum masks and shifts the flags, then returns the entry whose
 * number matches.
 */
package metadata.flags;

import metadata.enums.EnumValue;

public final class EnumFlagField extends FlagField {
    public final EnumValue[] enumEntries;

    public EnumFlagField(int shift, EnumValue[] enumEntries) {
        super(shift, widthOf(enumEntries));
        this.enumEntries = enumEntries;
    }

    public final Object getEnum(int flags) {
        // Mask of width ones moved up to shift; width 2 and shift 3 give 0b11000.
        int i = ((1 << width) - 1) << this.shift;
        int shift = this.shift;
        EnumValue[] enumValueArr = this.enumEntries;
        int length = enumValueArr.length;
        int i2 = 0;
        while (i2 < length) {
            EnumValue enumValue = enumValueArr[i2];
            i2++;
            // Matches on getNumber, not array position, so entries need not be ordered; flags
            // 0b10000 with mask 0b11000 and shift 3 extracts 2.
            if (enumValue.getNumber() == ((flags & i) >> shift)) {
                return enumValue;
            }
        }
        // Returned when no entry has the extracted number.
        return null;
    }

    // Number of bits needed to hold the highest entry index.
    private static final int widthOf(EnumValue[] enumValueArr) {
        if (enumValueArr == null) {
            throw new IllegalArgumentException("Argument for @NotNull parameter 'enumEntries' of kotlin/reflect/jvm/internal/impl/metadata/deserialization/Flags$EnumLiteFlagField.bitWidth must not be null");
        }
        int length = enumValueArr.length;
        // A single entry still takes one bit.
        if (length - 1 == 0) {
            return 1;
        }
        // Scans from bit 31 down for the highest set bit of length - 1; five entries give 4 =
        // 0b100, highest bit 2, width 3.
        int i = 31;
        if (i >= 0) {
            while (true) {
                int i2 = i - 1;
                if ((((length - 1) >> i) & 1) != 0) {
                    return i + 1;
                }
                if (i2 >= 0) {
                    i = i2;
                } else {
                    throw new IllegalStateException("Empty enum: " + enumValueArr.getClass());
                }
            }
        } else {
            throw new IllegalStateException("Empty enum: " + enumValueArr.getClass());
        }
    }
}
