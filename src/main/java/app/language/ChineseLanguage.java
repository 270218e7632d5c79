/*
 * Singleton LanguageItem for the plain "zh" tag, separate from ChineseHongKongLanguage. Equals
 * accepts only ChineseLanguage instances, so the two never compare equal.
 */
package app.language;

import resources.FlagResources;

public final class ChineseLanguage extends LanguageItem {
    public static final ChineseLanguage INSTANCE = new ChineseLanguage();
    /**
     * The tag and display name are compile-time string constants, so they already hold their
     * values while INSTANCE is being constructed.
     */
    public static final String languageTag = "zh";
    public static final String displayName = "\u7b80\u4f53\u4e2d\u6587";
    public static final int flagResId = FlagResources.flag_china;

    private ChineseLanguage() {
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
    public boolean equals(Object object) {
        return this == object || object instanceof ChineseLanguage;
    }

    @Override
    public String toString() {
        return "CHINA";
    }

    @Override
    public int hashCode() {
        return 1246849575;
    }
}
