/*
 * Kannada entry as one shared LanguageItem; the getters return the tag "kn", a display name and a
 * flag resource set in the static block.
 */
package app.language;

import resources.FlagResources;

public final class KannadaLanguage extends LanguageItem {
    public static final KannadaLanguage INSTANCE = new KannadaLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "kn";
        displayName = "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1";
        // flag_india is also the flag of MarathiLanguage and PunjabiLanguage, so the flag alone
        // does not tell these entries apart; use the tag.
        flagResId = FlagResources.flag_india;
    }

    private KannadaLanguage() {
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
     * Class-based equality: any KannadaLanguage equals this one, and hashCode is a constant to
     * match.
     */
    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof KannadaLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1759123432;
    }

    @Override
    public String toString() {
        return "KANNADA";
    }
}
