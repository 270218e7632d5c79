/*
 * Norwegian entry: one LanguageItem instance exposing the tag "no", a display name and the
 * flag_norway resource through the getters.
 */
package app.language;

import resources.FlagResources;

public final class NorwegianLanguage extends LanguageItem {
    /**
     * Built before the static block assigns the fields, so they are null or 0 while the
     * constructor runs.
     */
    public static final NorwegianLanguage INSTANCE = new NorwegianLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "no";
        displayName = "Norsk";
        flagResId = FlagResources.flag_norway;
    }

    private NorwegianLanguage() {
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
     * Equality by class, so every NorwegianLanguage is equal and shares the constant hashCode.
     */
    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof NorwegianLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1281855682;
    }

    @Override
    public String toString() {
        return "NORWEGIAN";
    }
}
