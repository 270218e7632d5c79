/*
 * Singleton LanguageItem for the "sl" tag. Its getters expose a native display name and the
 * Slovenia flag resource, and any SlovenianLanguage equals any other, with one fixed hash.
 */
package app.language;

import resources.FlagResources;

public final class SlovenianLanguage extends LanguageItem {
    public static final SlovenianLanguage INSTANCE = new SlovenianLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    private SlovenianLanguage() {
        super(0);
    }

    static {
        // Set only after INSTANCE has been constructed, because static initializers run top to
        // bottom; the constructor must not depend on these fields.
        languageTag = "sl";
        displayName = "Sloven\u0161\u010dina";
        flagResId = FlagResources.flag_slovenia;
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
        return this == object || object instanceof SlovenianLanguage;
    }

    @Override
    public String toString() {
        return "SLOVENIAN";
    }

    @Override
    public int hashCode() {
        return -1058621475;
    }
}
