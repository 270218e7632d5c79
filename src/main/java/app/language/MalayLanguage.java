/*
 * Malay entry: one shared LanguageItem returning the tag "ms", a display name and the
 * flag_malaysia resource from its getters.
 */
package app.language;

import resources.FlagResources;

public final class MalayLanguage extends LanguageItem {
    /**
     * Initialized before the static block, so the fields are unset at construction time and read
     * only by the getters afterwards.
     */
    public static final MalayLanguage INSTANCE = new MalayLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "ms";
        displayName = "Bahasa melayu";
        flagResId = FlagResources.flag_malaysia;
    }

    private MalayLanguage() {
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
            if (!(other instanceof MalayLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * A fixed hash for all instances, matching the class-only check in equals.
     */
    @Override
    public int hashCode() {
        return 1255878752;
    }

    @Override
    public String toString() {
        return "MALAY";
    }
}
