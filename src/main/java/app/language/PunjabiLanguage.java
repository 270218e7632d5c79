/*
 * Punjabi entry as a singleton LanguageItem; the getters return the tag "pa", a display name and a
 * flag resource assigned in the static block.
 */
package app.language;

import resources.FlagResources;

public final class PunjabiLanguage extends LanguageItem {
    public static final PunjabiLanguage INSTANCE = new PunjabiLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "pa";
        displayName = "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40";
        // flag_india is shared with KannadaLanguage and MarathiLanguage, so compare tags rather
        // than flags to tell them apart.
        flagResId = FlagResources.flag_india;
    }

    private PunjabiLanguage() {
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
     * Class-only equality: any PunjabiLanguage matches, consistent with the constant hashCode.
     */
    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof PunjabiLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1044108521;
    }

    @Override
    public String toString() {
        return "PUNJABI";
    }
}
