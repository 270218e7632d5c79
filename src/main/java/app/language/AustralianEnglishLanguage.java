/*
 * Singleton language entry for tag "en-AU", exposing its tag, display name and flag resource ID
 * through the getters that Language declares abstract.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class AustralianEnglishLanguage extends Language {
  public static final AustralianEnglishLanguage INSTANCE = new AustralianEnglishLanguage();
  /**
   * Private, so INSTANCE is the only object of this class; Language's int constructor ignores the
   * 0 passed up.
   */
  private AustralianEnglishLanguage() {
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
   * Every object of this class counts as equal, which with a single instance matches identity;
   * hashCode returns one constant to agree.
   */
  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AustralianEnglishLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return -544797293;
  }

  @Override public String toString() {
    return "ENGLISH_AU";
  }
  public static final String languageTag = "en-AU";
  public static final String displayName = "English (Australia)";
  public static final int flagResId = FlagResources.flag_australia;
}
