/*
 * Singleton language entry for tag "gu"; its flag resource FlagResources.flag_india is shared with
 * the "hi" and "en-IN" entries.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class GujaratiLanguage extends Language {
  /**
   * The only instance, created when the class is initialized.
   */
  public static final GujaratiLanguage INSTANCE = new GujaratiLanguage();
  private GujaratiLanguage() {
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
    // Rejects null and other classes, including the other entries sharing this flag.
    if (!(o instanceof GujaratiLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return -930339303;
  }

  @Override public String toString() {
    return "GUJARATI";
  }
  public static final String languageTag = "gu";
  public static final String displayName = "ગુજરાતી";
  public static final int flagResId = FlagResources.flag_india;
}
