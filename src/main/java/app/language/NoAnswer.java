/*
 * Singleton "No" value of YesNoAnswer; super(0) reaches the YesNoAnswer constructor, which ignores
 * the int, and equality holds for any NoAnswer.
 */
package app.language;

public final class NoAnswer extends YesNoAnswer {
    public static final NoAnswer INSTANCE = new NoAnswer();

    private NoAnswer() {
        super(0);
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof NoAnswer)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 604145825;
    }

    @Override
    public String toString() {
        return "No";
    }
}
