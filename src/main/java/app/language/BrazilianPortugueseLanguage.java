/*
 * Models Brazilian Portuguese as a single LanguageItem object holding the tag "pt-BR", a display
 * name and the flag_brazil resource, which the getters return.
 */
package app.language;

import resources.FlagResources;

public final class BrazilianPortugueseLanguage extends LanguageItem {
    /**
     * Built before the static block runs, so during construction the three fields are still null
     * or 0; the getters read them only later.
     */
    public static final BrazilianPortugueseLanguage INSTANCE = new BrazilianPortugueseLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    static {
        languageTag = "pt-BR";
        displayName = "Portugu\u00eas (Brasil)";
        flagResId = FlagResources.flag_brazil;
    }

    private BrazilianPortugueseLanguage() {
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
        // True for any BrazilianPortugueseLanguage; PortugueseLanguage is a separate final class,
        // so "pt" and "pt-BR" never compare equal.
        if (this != other) {
            if (!(other instanceof BrazilianPortugueseLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -607205978;
    }

    @Override
    public String toString() {
        return "PORTUGUESE_BRAZIL";
    }
}
