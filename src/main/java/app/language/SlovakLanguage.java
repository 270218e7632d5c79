/*
 * Slovak entry as one shared LanguageItem exposing the tag "sk", a display name and the
 * flag_slovakia resource through the getters.
 */
package app.language;

import resources.FlagResources;

public final class SlovakLanguage extends LanguageItem {
    /**
     * Constructed before the static block, so the fields are read only by the getters after
     * initialization.
     */
    public static final SlovakLanguage INSTANCE = new SlovakLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "sk";
        displayName = "Sloven\u010dina";
        flagResId = FlagResources.flag_slovakia;
    }

    private SlovakLanguage() {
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
     * Any SlovakLanguage counts as equal, which the fixed hashCode keeps consistent.
     */
    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof SlovakLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 459578170;
    }

    @Override
    public String toString() {
        return "SLOVAK";
    }
}
