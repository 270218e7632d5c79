/*
 * Japanese entry: a single LanguageItem exposing the tag "ja", a display name and the flag_japan
 * resource through its getters.
 */
package app.language;

import resources.FlagResources;

public final class JapaneseLanguage extends LanguageItem {
    /**
     * Constructed during class initialization before the static block, so the fields are unset
     * while the private constructor runs.
     */
    public static final JapaneseLanguage INSTANCE = new JapaneseLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "ja";
        displayName = "\u65e5\u672c\u8a9e";
        flagResId = FlagResources.flag_japan;
    }

    private JapaneseLanguage() {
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
            if (!(other instanceof JapaneseLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * A fixed value for every instance, matching equals, which accepts any JapaneseLanguage.
     */
    @Override
    public int hashCode() {
        return 1253112022;
    }

    @Override
    public String toString() {
        return "JAPAN";
    }
}
