/*
 * Singleton LanguageItem for the region-qualified "es-US" tag, paired with a native display name
 * and the United States flag resource, all read from static fields.
 */
package app.language;

import resources.FlagResources;

public final class SpanishUsLanguage extends LanguageItem {
    public static final SpanishUsLanguage INSTANCE = new SpanishUsLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    private SpanishUsLanguage() {
        super(0);
    }

    static {
        // Populated after INSTANCE is constructed; inside the constructor these are still null and
        // 0.
        languageTag = "es-US";
        displayName = "Espa\u00f1ol (Estados Unidos)";
        flagResId = FlagResources.flag_united_states;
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
        // Equality is by class, so SpanishLanguage never equals this one even though both tags
        // start with "es".
        return this == object || object instanceof SpanishUsLanguage;
    }

    @Override
    public String toString() {
        return "SPANISH_US";
    }

    @Override
    public int hashCode() {
        return 1587119865;
    }
}
