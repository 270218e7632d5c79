/*
 * Singleton language entry for tag "en-CA"; its flag resource is the same
 * FlagResources.flag_canada used by the "fr-CA" entry, so flags are not unique per language.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class CanadianEnglishLanguage extends Language {
  public static final CanadianEnglishLanguage INSTANCE = new CanadianEnglishLanguage();
  private CanadianEnglishLanguage() {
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

  /**
   * Only the type is checked: there are no instance fields to compare, so any object of this class
   * equals any other.
   */
  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CanadianEnglishLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return -544797251;
  }

  /**
   * Returns an identifier-style name rather than the tag, e.g. "ENGLISH_CA" against the tag
   * "en-CA".
   */
  @Override public String toString() {
    return "ENGLISH_CA";
  }
  public static final String languageTag = "en-CA";
  public static final String displayName = "English (Canada)";
  public static final int flagResId = FlagResources.flag_canada;
}
