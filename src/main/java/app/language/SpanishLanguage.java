/*
 * Singleton LanguageItem for the bare "es" tag, with static fields behind every getter. It is a
 * different class from SpanishUsLanguage and never equal to it.
 */
package app.language;

import resources.FlagResources;

public final class SpanishLanguage extends LanguageItem {
    public static final SpanishLanguage INSTANCE = new SpanishLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    private SpanishLanguage() {
        super(0);
    }

    static {
        // Assigned after INSTANCE exists, so these read null or 0 during its construction.
        languageTag = "es";
        displayName = "Espa\u00f1ol";
        // Shared with CatalanLanguage, so the flag id alone does not identify this language.
        flagResId = FlagResources.flag_spain;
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
        return this == object || object instanceof SpanishLanguage;
    }

    @Override
    public String toString() {
        return "SPANISH";
    }

    @Override
    public int hashCode() {
        return 1463378372;
    }
}
