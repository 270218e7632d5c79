/*
 * Persian entry: a singleton LanguageItem returning the tag "fa", a display name and the flag_iran
 * resource, and it overrides getLayoutDirection to return YesAnswer.INSTANCE.
 */
package app.language;

import resources.FlagResources;

public final class PersianLanguage extends LanguageItem {
    /**
     * Constructed before the static block, so rtl and the other fields are still null or 0 while
     * the constructor runs.
     */
    public static final PersianLanguage INSTANCE = new PersianLanguage();
    public static final String languageTag;
    public static final String displayName;
    /**
     * Assigned YesAnswer.INSTANCE in the static block, which initializes YesAnswer first if that
     * has not yet happened.
     */
    public static final YesAnswer rtl;
    public static final int flagResId;

    static {
        languageTag = "fa";
        displayName = "\u0641\u0627\u0631\u0633\u06cc";
        rtl = YesAnswer.INSTANCE;
        flagResId = FlagResources.flag_iran;
    }

    private PersianLanguage() {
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
    public YesNoAnswer getLayoutDirection() {
        return rtl;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (!(other instanceof PersianLanguage)) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1498205072;
    }

    @Override
    public String toString() {
        return "PERSIAN";
    }
}
