/*
 * Singleton LanguageItem for the "ar" tag whose getters return static fields: the tag, a native
 * display name, a flag resource id and a layout direction fixed to YesAnswer.INSTANCE.
 */
package app.language;

import resources.FlagResources;

public final class ArabicLanguage extends LanguageItem {
    public static final ArabicLanguage INSTANCE = new ArabicLanguage();
    public static final String languageTag = "ar";
    public static final String displayName = "\u0639\u0631\u0628\u0649";
    /**
     * Not a compile-time constant, so it is still null while INSTANCE, declared above it, is being
     * constructed.
     */
    public static final YesAnswer layoutDirection = YesAnswer.INSTANCE;
    public static final int flagResId = FlagResources.flag_saudi_arabia;

    private ArabicLanguage() {
        super(0);
    }

    @Override
    public String getLanguageTag() {
        return languageTag;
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
    public YesNoAnswer getLayoutDirection() {
        return layoutDirection;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof ArabicLanguage;
    }

    @Override
    public int hashCode() {
        return -50641476;
    }

    @Override
    public String toString() {
        return "ARABIC";
    }
}
