/*
 * Latvian entry: a single LanguageItem whose getters return the tag "lv", a display name and the
 * flag_latvia resource assigned once at class initialization.
 */
package app.language;

import resources.FlagResources;

public final class LatvianLanguage extends LanguageItem {
    /**
     * Created before the static block, while languageTag, displayName and flagResId are still null
     * or 0.
     */
    public static final LatvianLanguage INSTANCE = new LatvianLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "lv";
        displayName = "Latvie\u0161u Valoda";
        flagResId = FlagResources.flag_latvia;
    }

    private LatvianLanguage() {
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

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof LatvianLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * A constant hash, consistent with equals treating every LatvianLanguage as the same value.
     */
    @Override
    public int hashCode() {
        return -865832689;
    }

    @Override
    public String toString() {
        return "LATVIAN";
    }
}
