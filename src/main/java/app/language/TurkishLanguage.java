/*
 * Singleton language entry for tag "tr", exposing its tag, display name and flag resource ID
 * through the overridden abstract getters.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class TurkishLanguage extends Language {
  /**
   * Sole instance; Language ignores the 0 passed by the private constructor.
   */
  public static final TurkishLanguage INSTANCE = new TurkishLanguage();
  private TurkishLanguage() {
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
    // Equality is decided by class alone, with no fields involved.
    if (!(o instanceof TurkishLanguage)) {
      return false;
    }
    return true;
  }

  /**
   * Constant hash so equal objects always hash the same.
   */
  @Override public int hashCode() {
    return -1785329004;
  }

  @Override public String toString() {
    return "TURKISH";
  }
  public static final String languageTag = "tr";
  public static final String displayName = "Türk (Turkish)";
  public static final int flagResId = FlagResources.flag_turkey;
}
