/*
 * Singleton language entry for tag "uz", whose display name contains a Unicode escape rather than
 * a literal character.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class UzbekLanguage extends Language {
  /**
   * Only instance, created at class initialization via the private constructor.
   */
  public static final UzbekLanguage INSTANCE = new UzbekLanguage();
  private UzbekLanguage() {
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
    // Any UzbekLanguage passes this test; no state is compared.
    if (!(o instanceof UzbekLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return 1264002195;
  }

  @Override public String toString() {
    return "UZBEK";
  }
  public static final String languageTag = "uz";
  public static final String displayName = "O\u02bbzbek";
  public static final int flagResId = FlagResources.flag_uzbekistan;
}
