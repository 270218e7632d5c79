/*
 * Singleton LanguageItem for the "te" tag. Getters return static fields, any TeluguLanguage equals
 * INSTANCE, and hashCode is a fixed constant consistent with that.
 */
package app.language;

import resources.FlagResources;

public final class TeluguLanguage extends LanguageItem {
    public static final TeluguLanguage INSTANCE = new TeluguLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    private TeluguLanguage() {
        super(0);
    }

    static {
        // Assigned only after INSTANCE has been built, so the constructor would see null and 0
        // here.
        languageTag = "te";
        displayName = "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41";
        // Same flag_india resource as TamilLanguage, so two languages map to one flag.
        flagResId = FlagResources.flag_india;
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
        return this == object || object instanceof TeluguLanguage;
    }

    @Override
    public String toString() {
        return "TELUGU";
    }

    @Override
    public int hashCode() {
        return 481652536;
    }
}
