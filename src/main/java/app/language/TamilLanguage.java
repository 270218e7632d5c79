/*
 * Singleton LanguageItem for the "ta" tag, exposing a native display name and a flag resource
 * through getters that read static fields set once at class load.
 */
package app.language;

import resources.FlagResources;

public final class TamilLanguage extends LanguageItem {
    public static final TamilLanguage INSTANCE = new TamilLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    private TamilLanguage() {
        super(0);
    }

    static {
        // Set after INSTANCE is constructed, so these are still null or 0 in its constructor.
        languageTag = "ta";
        displayName = "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd";
        // TeluguLanguage uses the same flag_india resource, so the flag id does not distinguish
        // the two languages.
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
        return this == object || object instanceof TamilLanguage;
    }

    @Override
    public String toString() {
        return "TAMIL";
    }

    @Override
    public int hashCode() {
        return 1262344595;
    }
}
