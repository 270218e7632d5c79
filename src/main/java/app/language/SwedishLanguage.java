/*
 * Singleton LanguageItem for the "sv" tag whose getters return a fixed display name and the Sweden
 * flag resource from static fields, with equality by class and a constant hash.
 */
package app.language;

import resources.FlagResources;

public final class SwedishLanguage extends LanguageItem {
    public static final SwedishLanguage INSTANCE = new SwedishLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    private SwedishLanguage() {
        super(0);
    }

    static {
        // Static initializers run in textual order, so these are assigned only once INSTANCE has
        // been built.
        languageTag = "sv";
        displayName = "Svenska";
        flagResId = FlagResources.flag_sweden;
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
        return this == object || object instanceof SwedishLanguage;
    }

    @Override
    public String toString() {
        return "SWEDISH";
    }

    @Override
    public int hashCode() {
        return 1667178603;
    }
}
