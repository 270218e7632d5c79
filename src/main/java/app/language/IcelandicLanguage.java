/*
 * Icelandic entry as a singleton LanguageItem; its tag "is", display name and flag_iceland
 * resource are set once in the static block and returned by the getters.
 */
package app.language;

import resources.FlagResources;

public final class IcelandicLanguage extends LanguageItem {
    /**
     * Created first during class initialization, while languageTag, displayName and flagResId are
     * still unset.
     */
    public static final IcelandicLanguage INSTANCE = new IcelandicLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "is";
        displayName = "\u00cdslenska";
        flagResId = FlagResources.flag_iceland;
    }

    private IcelandicLanguage() {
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
            if (!(other instanceof IcelandicLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    /**
     * A constant hash, consistent with equals, which treats every IcelandicLanguage as equal.
     */
    @Override
    public int hashCode() {
        return 755537760;
    }

    @Override
    public String toString() {
        return "ICELANDIC";
    }
}
