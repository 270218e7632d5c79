/*
 * Singleton language entry for tag "hi", sharing FlagResources.flag_india with the Gujarati and
 * Indian English entries but keeping its own tag.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class HindiLanguage extends Language {
  /**
   * Sole instance via the private constructor.
   */
  public static final HindiLanguage INSTANCE = new HindiLanguage();
  private HindiLanguage() {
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
    if (!(o instanceof HindiLanguage)) {
      return false;
    }
    return true;
  }

  /**
   * Constant hash, in step with the class-only equals check.
   */
  @Override public int hashCode() {
    return 1251501474;
  }

  @Override public String toString() {
    return "HINDI";
  }
  public static final String languageTag = "hi";
  public static final String displayName = "हिंदी";
  public static final int flagResId = FlagResources.flag_india;
}
