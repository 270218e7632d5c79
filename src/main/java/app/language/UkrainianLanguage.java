/*
 * Singleton language entry for tag "uk", returning its tag, Cyrillic display name and flag
 * resource ID from static constants.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class UkrainianLanguage extends Language {
  /**
   * Eagerly created sole instance of this final class.
   */
  public static final UkrainianLanguage INSTANCE = new UkrainianLanguage();
  private UkrainianLanguage() {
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
    // Only the class is tested, which is enough because just one instance exists.
    if (!(o instanceof UkrainianLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return -1184414905;
  }

  @Override public String toString() {
    // Debug name, separate from the tag "uk"; equality does not depend on it.
    return "UKRAINA";
  }
  public static final String languageTag = "uk";
  public static final String displayName = "Український";
  public static final int flagResId = FlagResources.flag_ukraine;
}
