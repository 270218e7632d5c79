/*
 * Singleton language entry for tag "nl", backed by three static constants returned by the
 * overridden getters.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class DutchLanguage extends Language {
  /**
   * One eager instance built when the class is initialized; the private constructor prevents any
   * other.
   */
  public static final DutchLanguage INSTANCE = new DutchLanguage();
  private DutchLanguage() {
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
    // Any object of this class passes, so equality reduces to the class check.
    if (!(o instanceof DutchLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return 1248170616;
  }

  @Override public String toString() {
    return "DUTCH";
  }
  public static final String languageTag = "nl";
  public static final String displayName = "Nederlands";
  public static final int flagResId = FlagResources.flag_netherlands;
}
