/*
 * Singleton language entry for tag "en-IN", one of several regional English classes, each with its
 * own tag, display name and flag resource.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class IndianEnglishLanguage extends Language {
  /**
   * Private constructor keeps this the only instance; the 0 argument is discarded by Language.
   */
  public static final IndianEnglishLanguage INSTANCE = new IndianEnglishLanguage();
  private IndianEnglishLanguage() {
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
    // Separates this entry from EnglishLanguage and other English variants, which are different
    // classes.
    if (!(o instanceof IndianEnglishLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return -544797052;
  }

  @Override public String toString() {
    return "ENGLISH_IN";
  }
  public static final String languageTag = "en-IN";
  public static final String displayName = "English (India)";
  public static final int flagResId = FlagResources.flag_india;
}
