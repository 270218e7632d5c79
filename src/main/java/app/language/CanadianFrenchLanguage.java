/*
 * Singleton language entry for tag "fr-CA", sharing its flag resource with the Canadian English
 * entry while keeping its own tag and display name.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class CanadianFrenchLanguage extends Language {
  public static final CanadianFrenchLanguage INSTANCE = new CanadianFrenchLanguage();
  /**
   * Private to keep INSTANCE unique; the 0 passed to Language's constructor is discarded.
   */
  private CanadianFrenchLanguage() {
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
    if (!(o instanceof CanadianFrenchLanguage)) {
      return false;
    }
    return true;
  }

  /**
   * Fixed value, consistent with equals since every object of this class compares equal.
   */
  @Override public int hashCode() {
    return -1980729837;
  }

  @Override public String toString() {
    return "FRENCH_CA";
  }
  public static final String languageTag = "fr-CA";
  public static final String displayName = "Français (Canada)";
  public static final int flagResId = FlagResources.flag_canada;
}
