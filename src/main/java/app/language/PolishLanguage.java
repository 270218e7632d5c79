/*
 * Polish entry as a singleton LanguageItem whose getters return the tag "pl", a display name and
 * the flag_poland resource set at class initialization.
 */
package app.language;

import resources.FlagResources;

public final class PolishLanguage extends LanguageItem {
    /**
     * The only instance; it is created ahead of the static block, so the fields are unset during
     * construction.
     */
    public static final PolishLanguage INSTANCE = new PolishLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "pl";
        displayName = "Polskie";
        flagResId = FlagResources.flag_poland;
    }

    private PolishLanguage() {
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
     * Any PolishLanguage is equal to this one, which keeps the fixed hashCode valid.
     */
    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof PolishLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 376359969;
    }

    @Override
    public String toString() {
        return "POLISH";
    }
}
