/*
 * Singleton LanguageItem for the "bg" tag, with a native display name and the Bulgaria flag
 * resource. Its getters only read static fields, so the object carries no per-instance state.
 */
package app.language;

import resources.FlagResources;

public final class BulgarianLanguage extends LanguageItem {
    public static final BulgarianLanguage INSTANCE = new BulgarianLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    private BulgarianLanguage() {
        super(0);
    }

    static {
        // Static initializers run in source order, so these are set only after INSTANCE exists and
        // are null or 0 during its construction.
        languageTag = "bg";
        displayName = "\u0411\u044a\u043b\u0433\u0430\u0440\u0438\u044f";
        flagResId = FlagResources.flag_bulgaria;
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
        return this == object || object instanceof BulgarianLanguage;
    }

    @Override
    public String toString() {
        return "BULGARIAN";
    }

    @Override
    public int hashCode() {
        return -691798777;
    }
}
