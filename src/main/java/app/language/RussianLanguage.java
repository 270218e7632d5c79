/*
 * Russian entry as a singleton LanguageItem whose getters return the tag "ru", a display name and
 * the flag_russia resource fixed at class initialization.
 */
package app.language;

import resources.FlagResources;

public final class RussianLanguage extends LanguageItem {
    /**
     * The sole instance; it is built before the static block assigns the fields it later reports.
     */
    public static final RussianLanguage INSTANCE = new RussianLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "ru";
        displayName = "P\u0443\u0441\u0441\u043a\u0438\u0439";
        flagResId = FlagResources.flag_russia;
    }

    private RussianLanguage() {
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
     * Equal to any RussianLanguage regardless of identity, so hashCode returns one fixed value.
     */
    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof RussianLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 735792227;
    }

    @Override
    public String toString() {
        return "RUSSIAN";
    }
}
