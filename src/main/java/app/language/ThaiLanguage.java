/*
 * Singleton language entry for tag "th", supplying its tag, display name and flag resource ID to
 * Language's getters.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class ThaiLanguage extends Language {
  /**
   * Only instance, built eagerly through the private constructor.
   */
  public static final ThaiLanguage INSTANCE = new ThaiLanguage();
  private ThaiLanguage() {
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
    // Any ThaiLanguage object passes; null and other classes do not.
    if (!(o instanceof ThaiLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return -2037482836;
  }

  @Override public String toString() {
    return "THAI";
  }
  public static final String languageTag = "th";
  public static final String displayName = "ไทย";
  public static final int flagResId = FlagResources.flag_thailand;
}
