/*
 * Singleton language entry for the three-letter tag "fil", showing that tags here are not limited
 * to two letters.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class FilipinoLanguage extends Language {
  /**
   * Sole instance, built at class initialization through the private constructor.
   */
  public static final FilipinoLanguage INSTANCE = new FilipinoLanguage();
  private FilipinoLanguage() {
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
    // Fails for null and for every other Language subclass, so only FilipinoLanguage objects
    // compare equal.
    if (!(o instanceof FilipinoLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return -373697526;
  }

  @Override public String toString() {
    return "FILIPINO";
  }
  public static final String languageTag = "fil";
  public static final String displayName = "Wikang Filipino";
  public static final int flagResId = FlagResources.flag_philippines;
}
