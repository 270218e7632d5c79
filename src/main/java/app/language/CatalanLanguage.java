/*
 * Singleton LanguageItem for the "ca" tag, returning a fixed display name and flag resource from
 * static fields, with equality by class and a constant hash.
 */
package app.language;

import resources.FlagResources;

public final class CatalanLanguage extends LanguageItem {
    public static final CatalanLanguage INSTANCE = new CatalanLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    private CatalanLanguage() {
        super(0);
    }

    static {
        // Assigned after INSTANCE is constructed, like the other fields set in this block.
        languageTag = "ca";
        displayName = "Catal\u00e0";
        // The same flag_spain resource backs SpanishLanguage, so a flag id cannot tell the two
        // languages apart.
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
        return this == object || object instanceof CatalanLanguage;
    }

    @Override
    public String toString() {
        return "CATALAN";
    }

    @Override
    public int hashCode() {
        return -264053954;
    }
}
