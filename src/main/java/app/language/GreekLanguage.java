/*
 * Singleton language entry for tag "el", with a display name in Greek script returned by
 * getDisplayName.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class GreekLanguage extends Language {
  /**
   * Sole instance, so reference and equals comparisons give the same result.
   */
  public static final GreekLanguage INSTANCE = new GreekLanguage();
  private GreekLanguage() {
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
    if (!(o instanceof GreekLanguage)) {
      return false;
    }
    return true;
  }

  /**
   * Constant hash consistent with equals, which accepts any GreekLanguage.
   */
  @Override public int hashCode() {
    return 1250837456;
  }

  @Override public String toString() {
    return "GREEK";
  }
  public static final String languageTag = "el";
  public static final String displayName = "ελληνικά";
  public static final int flagResId = FlagResources.flag_greece;
}
