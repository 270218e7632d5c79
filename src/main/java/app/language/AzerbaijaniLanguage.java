/*
 * Singleton LanguageItem for the "az" tag. Its getters return static fields set once at class
 * load, and equals accepts any AzerbaijaniLanguage, matched by a fixed hash code.
 */
package app.language;

import resources.FlagResources;

public final class AzerbaijaniLanguage extends LanguageItem {
    public static final AzerbaijaniLanguage INSTANCE = new AzerbaijaniLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    private AzerbaijaniLanguage() {
        super(0);
    }

    static {
        // This block runs after INSTANCE is constructed, so inside that constructor these fields
        // still read null and 0.
        languageTag = "az";
        displayName = "az\u0259rbaycan dili";
        flagResId = FlagResources.flag_azerbaijan;
    }

    @Override
    public String getLanguageTag() {
        return languageTag;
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
    public boolean equals(Object object) {
        return this == object || object instanceof AzerbaijaniLanguage;
    }

    @Override
    public String toString() {
        return "AZERBAIJANI";
    }

    @Override
    public int hashCode() {
        return -419887194;
    }
}
