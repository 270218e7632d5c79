/*
 * Korean entry held as a singleton LanguageItem exposing the tag "ko", a display name and the
 * flag_south_korea resource.
 */
package app.language;

import resources.FlagResources;

public final class KoreanLanguage extends LanguageItem {
    /**
     * Made before the static block runs, so the getters, not the constructor, are where the fields
     * can be read.
     */
    public static final KoreanLanguage INSTANCE = new KoreanLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "ko";
        displayName = "\ud55c\uad6d\uc5b4";
        flagResId = FlagResources.flag_south_korea;
    }

    private KoreanLanguage() {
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
     * Any KoreanLanguage counts as equal, so hashCode returns one fixed value.
     */
    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof KoreanLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 233388564;
    }

    @Override
    public String toString() {
        return "KOREAN";
    }
}
