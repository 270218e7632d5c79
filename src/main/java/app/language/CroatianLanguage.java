/*
 * Singleton language entry for tag "hr" that returns its tag, native display name and flag
 * resource ID from static constants.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class CroatianLanguage extends Language {
  public static final CroatianLanguage INSTANCE = new CroatianLanguage();
  private CroatianLanguage() {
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
    // Null also fails this instanceof test, so equals(null) returns false rather than throwing.
    if (!(o instanceof CroatianLanguage)) {
      return false;
    }
    return true;
  }

  /**
   * The same constant for every instance, matching equals, which ignores state.
   */
  @Override public int hashCode() {
    return -1830944653;
  }

  @Override public String toString() {
    return "CROATIAN";
  }
  public static final String languageTag = "hr";
  public static final String displayName = "Hrvatski";
  public static final int flagResId = FlagResources.flag_croatia;
}
