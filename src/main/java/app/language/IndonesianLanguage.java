/*
 * Indonesian entry held as one LanguageItem instance; the getters hand out the tag "id", a display
 * name and the flag_indonesia resource assigned in the static block.
 */
package app.language;

import resources.FlagResources;

public final class IndonesianLanguage extends LanguageItem {
    /**
     * Initialized ahead of the static block, so the constructor runs while the static fields are
     * still null or 0.
     */
    public static final IndonesianLanguage INSTANCE = new IndonesianLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "id";
        displayName = "Bahasa Indonesia";
        flagResId = FlagResources.flag_indonesia;
    }

    private IndonesianLanguage() {
        super(0);
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public int getFlagResId() {
        return flagResId;
    }

    @Override
    public String getLanguageTag() {
        return languageTag;
    }

    /**
     * Any IndonesianLanguage object is equal to this one, which keeps the fixed hashCode valid.
     */
    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof IndonesianLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 528719034;
    }

    @Override
    public String toString() {
        return "INDONESIAN";
    }
}
