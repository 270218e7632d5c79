/*
 * Serbian entry: a single LanguageItem whose getters return the tag "sr", a display name and the
 * flag_serbia resource, all assigned once in the static block.
 */
package app.language;

import resources.FlagResources;

public final class SerbianLanguage extends LanguageItem {
    /**
     * Created first during class initialization, so the static fields are still null or 0 while
     * the private constructor runs.
     */
    public static final SerbianLanguage INSTANCE = new SerbianLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "sr";
        displayName = "\u0421\u0440\u043f\u0441\u043a\u0438 \u0458\u0435\u0437\u0438\u043a";
        flagResId = FlagResources.flag_serbia;
    }

    private SerbianLanguage() {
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
            if (!(other instanceof SerbianLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * A constant hash, consistent with equals treating every SerbianLanguage as equal.
     */
    @Override
    public int hashCode() {
        return 1163799524;
    }

    @Override
    public String toString() {
        return "SERBIAN";
    }
}
