/*
 * Italian entry as a singleton LanguageItem whose getters return the tag "it", a display name and
 * the flag_italy resource, all fixed at class initialization.
 */
package app.language;

import resources.FlagResources;

public final class ItalianLanguage extends LanguageItem {
    /**
     * The only instance; it is created before the static block fills the fields that the getters
     * read.
     */
    public static final ItalianLanguage INSTANCE = new ItalianLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "it";
        displayName = "Italiano";
        flagResId = FlagResources.flag_italy;
    }

    private ItalianLanguage() {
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
     * Compares by class only, so the constant returned by hashCode stays consistent for equal
     * objects.
     */
    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof ItalianLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 1292732624;
    }

    @Override
    public String toString() {
        return "ITALIAN";
    }
}
