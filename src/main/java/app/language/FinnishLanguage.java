/*
 * Singleton language entry for tag "fi", returning its tag, display name and flag resource ID from
 * static constants.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class FinnishLanguage extends Language {
  /**
   * The only instance; the private constructor's super(0) argument is ignored by Language.
   */
  public static final FinnishLanguage INSTANCE = new FinnishLanguage();
  private FinnishLanguage() {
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
    if (!(o instanceof FinnishLanguage)) {
      return false;
    }
    return true;
  }

  /**
   * Fixed value so every FinnishLanguage object hashes alike, as equals requires.
   */
  @Override public int hashCode() {
    return -1672633173;
  }

  @Override public String toString() {
    return "FINNISH";
  }
  public static final String languageTag = "fi";
  public static final String displayName = "Suomalainen";
  public static final int flagResId = FlagResources.flag_finland;
}
