/*
 * Lithuanian entry as a singleton LanguageItem; the tag "lt", a display name and the
 * flag_lithuania resource come from static fields set in the static block.
 */
package app.language;

import resources.FlagResources;

public final class LithuanianLanguage extends LanguageItem {
    /**
     * The one instance; it is built before those static fields are assigned, so its constructor
     * must not rely on them.
     */
    public static final LithuanianLanguage INSTANCE = new LithuanianLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "lt";
        displayName = "Lietuvi\u0173 Kalba";
        flagResId = FlagResources.flag_lithuania;
    }

    private LithuanianLanguage() {
        super(0);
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
    public String getLanguageTag() {
        return languageTag;
    }

    /**
     * Equal to any LithuanianLanguage by class, which the fixed hashCode keeps consistent.
     */
    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof LithuanianLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 780680373;
    }

    @Override
    public String toString() {
        return "LITHUANIAN";
    }
}
