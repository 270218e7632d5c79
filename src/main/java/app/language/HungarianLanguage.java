/*
 * Hungarian language entry: one shared LanguageItem whose getters return the tag "hu", a display
 * name and the flag_hungary resource.
 */
package app.language;

import resources.FlagResources;

public final class HungarianLanguage extends LanguageItem {
    /**
     * The sole object made by the private constructor; it exists before the static block assigns
     * the fields it later returns.
     */
    public static final HungarianLanguage INSTANCE = new HungarianLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "hu";
        displayName = "Magyar";
        flagResId = FlagResources.flag_hungary;
    }

    private HungarianLanguage() {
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
     * Equality is by class, not identity, and the hashCode below is a fixed value, so equal
     * objects agree.
     */
    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof HungarianLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1171583601;
    }

    @Override
    public String toString() {
        return "HUNGARIAN";
    }
}
