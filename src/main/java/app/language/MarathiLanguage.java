/*
 * Marathi entry as a singleton LanguageItem whose getters return the tag "mr", a display name and
 * a flag resource fixed at class initialization.
 */
package app.language;

import resources.FlagResources;

public final class MarathiLanguage extends LanguageItem {
    public static final MarathiLanguage INSTANCE = new MarathiLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "mr";
        displayName = "\u092e\u0930\u093e\u0920\u0940";
        // The same flag_india resource as KannadaLanguage and PunjabiLanguage, so only the tag and
        // display name separate these entries.
        flagResId = FlagResources.flag_india;
    }

    private MarathiLanguage() {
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
     * Any MarathiLanguage equals this one, and hashCode returns a constant to stay consistent.
     */
    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof MarathiLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 19209122;
    }

    @Override
    public String toString() {
        return "MARATHI";
    }
}
