/*
 * Singleton language entry for tag "et", supplying tag, display name and flag resource ID through
 * Language's abstract getters.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class EstonianLanguage extends Language {
  /**
   * Eagerly created sole instance; the private constructor passes 0, which Language ignores.
   */
  public static final EstonianLanguage INSTANCE = new EstonianLanguage();
  private EstonianLanguage() {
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
    // Class-only check: two references to this class are always equal because only one instance
    // exists.
    if (!(o instanceof EstonianLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return -1596891295;
  }

  @Override public String toString() {
    return "ESTONIAN";
  }
  public static final String languageTag = "et";
  public static final String displayName = "Eesti Keel";
  public static final int flagResId = FlagResources.flag_estonia;
}
