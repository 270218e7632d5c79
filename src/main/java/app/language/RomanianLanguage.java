/*
 * Romanian entry: one shared LanguageItem exposing the tag "ro", a display name and the
 * flag_romania resource through its getters.
 */
package app.language;

import resources.FlagResources;

public final class RomanianLanguage extends LanguageItem {
    /**
     * Initialized before the static block, so the constructor sees languageTag, displayName and
     * flagResId still unset.
     */
    public static final RomanianLanguage INSTANCE = new RomanianLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "ro";
        displayName = "Rom\u00e2n\u0103";
        flagResId = FlagResources.flag_romania;
    }

    private RomanianLanguage() {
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

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof RomanianLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * The same constant for every instance, matching equals, which accepts any RomanianLanguage.
     */
    @Override
    public int hashCode() {
        return 116425801;
    }

    @Override
    public String toString() {
        return "ROMANIAN";
    }
}
