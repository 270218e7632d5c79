/*
 * Singleton "Yes" value of YesNoAnswer, used by PersianLanguage as its layout direction; super(0)
 * reaches the YesNoAnswer constructor, which ignores the int.
 */
package app.language;

public final class YesAnswer extends YesNoAnswer {
    public static final YesAnswer INSTANCE = new YesAnswer();

    private YesAnswer() {
        super(0);
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof YesAnswer)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1548661767;
    }

    @Override
    public String toString() {
        return "Yes";
    }
}
