/*
 * Fixed description of the "bn" language as a LanguageItem singleton, exposing its tag, native
 * display name and flag resource id through getters backed by static fields.
 */
package app.language;

import resources.FlagResources;

public final class BengaliLanguage extends LanguageItem {
    public static final BengaliLanguage INSTANCE = new BengaliLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    private BengaliLanguage() {
        super(0);
    }

    static {
        // Static initializers run in textual order, so these are assigned only after INSTANCE is
        // built; the constructor must not read them.
        languageTag = "bn";
        displayName = "\u09ac\u09be\u0982\u09b2\u09be";
        flagResId = FlagResources.flag_bangladesh;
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
        return this == object || object instanceof BengaliLanguage;
    }

    @Override
    public String toString() {
        return "BENGALI";
    }

    @Override
    public int hashCode() {
        return -1042413646;
    }
}
