/*
 * Singleton language entry for tag "de", handing out its tag, display name and flag resource ID
 * through the overridden getters.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class GermanLanguage extends Language {
  /**
   * Created once at class initialization; the private constructor stops further instances.
   */
  public static final GermanLanguage INSTANCE = new GermanLanguage();
  private GermanLanguage() {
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
    // Equality depends only on the runtime class, since no field is compared.
    if (!(o instanceof GermanLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return 109644438;
  }

  @Override public String toString() {
    return "GERMAN";
  }
  public static final String languageTag = "de";
  public static final String displayName = "Deutsche";
  public static final int flagResId = FlagResources.flag_germany;
}
