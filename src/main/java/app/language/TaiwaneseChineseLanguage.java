/*
 * Singleton language entry for tag "zh-TW", returning its tag, display name and flag resource ID
 * from static constants declared after INSTANCE.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class TaiwaneseChineseLanguage extends Language {
  /**
   * Created once during class initialization; the private constructor keeps it the sole instance.
   */
  public static final TaiwaneseChineseLanguage INSTANCE = new TaiwaneseChineseLanguage();
  private TaiwaneseChineseLanguage() {
    super(0);
  }

  @NonNull @Override public String getLanguageTag() {
    return languageTag;
  }

  @NonNull @Override public String getDisplayName() {
    return displayName;
  }

  @Override public int getFlagResId() {
    return flagResId;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Class-only test, so this entry stays unequal to any other Chinese entry class.
    if (!(o instanceof TaiwaneseChineseLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return -319900960;
  }

  @Override public String toString() {
    // An identifier-style name independent of the tag; equals and hashCode do not use it.
    return "CHINA_TAIWAN";
  }
  public static final String languageTag = "zh-TW";
  public static final String displayName = "繁体中文 (台灣)";
  public static final int flagResId = FlagResources.flag_taiwan;
}
