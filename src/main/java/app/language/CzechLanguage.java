/*
 * Singleton language entry for tag "cs", feeding Language's abstract getters from constants
 * declared after INSTANCE.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class CzechLanguage extends Language {
  public static final CzechLanguage INSTANCE = new CzechLanguage();
  private CzechLanguage() {
    super(0);
  }

  @NonNull @Override public String getLanguageTag() {
    return languageTag;
  }

  @NonNull @Override public String getDisplayName() {
    return displayName;
  }

  /**
   * Reads the static field when called, so the value assigned during class initialization is
   * returned even though the field is declared after INSTANCE.
   */
  @Override public int getFlagResId() {
    return flagResId;
  }

  /**
   * The identity check is a shortcut; the instanceof test below decides every other case.
   */
  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CzechLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return 1247381635;
  }

  @Override public String toString() {
    return "CZECH";
  }
  public static final String languageTag = "cs";
  public static final String displayName = "Čeština";
  public static final int flagResId = FlagResources.flag_czech_republic;
}
