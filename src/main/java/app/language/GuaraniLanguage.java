/*
 * Singleton language entry for tag "gn", whose display name is written with Unicode escapes
 * instead of literal characters.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class GuaraniLanguage extends Language {
  /**
   * Eagerly built only instance; Language ignores the 0 passed from the private constructor.
   */
  public static final GuaraniLanguage INSTANCE = new GuaraniLanguage();
  private GuaraniLanguage() {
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
    // Class test alone decides equality; there is no state to compare.
    if (!(o instanceof GuaraniLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return -453474131;
  }

  @Override public String toString() {
    return "GUARANI";
  }
  public static final String languageTag = "gn";
  public static final String displayName = "Ava\u00f1e'\u1ebd";
  public static final int flagResId = FlagResources.flag_paraguay;
}
