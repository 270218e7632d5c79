/*
 * Singleton language entry for tag "en-GB" whose getters return the static constants declared at
 * the bottom of the class.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class BritishEnglishLanguage extends Language {
  /**
   * Created during class initialization; the private constructor keeps it the sole instance, so
   * callers may compare by reference.
   */
  public static final BritishEnglishLanguage INSTANCE = new BritishEnglishLanguage();
  private BritishEnglishLanguage() {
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
    if (!(o instanceof BritishEnglishLanguage)) {
      return false;
    }
    return true;
  }

  /**
   * A constant hash stays consistent with equals, which treats all objects of this class alike.
   */
  @Override public int hashCode() {
    return -544797126;
  }

  @Override public String toString() {
    return "ENGLISH_GB";
  }
  public static final String languageTag = "en-GB";
  public static final String displayName = "English (United Kingdom)";
  public static final int flagResId = FlagResources.flag_united_kingdom;
}
