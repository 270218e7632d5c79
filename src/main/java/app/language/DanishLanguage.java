/*
 * Singleton language entry for tag "da", giving its tag, display name and flag resource ID to
 * callers of Language's getters.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class DanishLanguage extends Language {
  public static final DanishLanguage INSTANCE = new DanishLanguage();
  private DanishLanguage() {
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
    // The instanceof test makes equality depend on class alone, not on any field value.
    if (!(o instanceof DanishLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return 732772650;
  }

  /**
   * Not used by equals or hashCode, so changing this string leaves equality and hashing
   * unaffected.
   */
  @Override public String toString() {
    return "DENMARK";
  }
  public static final String languageTag = "da";
  public static final String displayName = "Dansk";
  public static final int flagResId = FlagResources.flag_denmark;
}
