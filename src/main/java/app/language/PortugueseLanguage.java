/*
 * Portuguese entry: one LanguageItem holding the tag "pt", a display name and the flag_portugal
 * resource, kept apart from the "pt-BR" entry.
 */
package app.language;

import resources.FlagResources;

public final class PortugueseLanguage extends LanguageItem {
    /**
     * Created before the static block fills the fields, so only the getters, called later, see the
     * assigned values.
     */
    public static final PortugueseLanguage INSTANCE = new PortugueseLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "pt";
        displayName = "Portugu\u00eas";
        flagResId = FlagResources.flag_portugal;
    }

    private PortugueseLanguage() {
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
        // Only a PortugueseLanguage passes; BrazilianPortugueseLanguage is a different final class
        // and never equals this one.
        if (this != other) {
            if (!(other instanceof PortugueseLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 615036741;
    }

    @Override
    public String toString() {
        return "PORTUGUESE";
    }
}
