/*
 * Singleton LanguageItem for the region-qualified "zh-HK" tag, with a native display name and the
 * Hong Kong flag resource held in static fields that its getters return.
 */
package app.language;

import resources.FlagResources;

public final class ChineseHongKongLanguage extends LanguageItem {
    public static final ChineseHongKongLanguage INSTANCE = new ChineseHongKongLanguage();
    public static final String languageTag;
    public static final String displayName;
    public static final int flagResId;

    private ChineseHongKongLanguage() {
        super(0);
    }

    static {
        // Assigned after INSTANCE is constructed, so these read null or 0 from inside that
        // constructor.
        languageTag = "zh-HK";
        displayName = "\u7e41\u4f53\u4e2d\u6587 (\u9999\u6e2f)";
        flagResId = FlagResources.flag_hong_kong;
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
        return this == object || object instanceof ChineseHongKongLanguage;
    }

    @Override
    public String toString() {
        // This label does not have the form of a language tag; use getLanguageTag for "zh-HK".
        return "CHINA_HONGKONG";
    }

    @Override
    public int hashCode() {
        return 2042755637;
    }
}
