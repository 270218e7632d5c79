/*
 * Singleton language entry for tag "fr", kept distinct from the "fr-CA" entry, which is a
 * different class with its own flag.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class FrenchLanguage extends Language {
  public static final FrenchLanguage INSTANCE = new FrenchLanguage();
  private FrenchLanguage() {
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
    // CanadianFrenchLanguage is not a subclass of this final class, so the two never compare
    // equal.
    if (!(o instanceof FrenchLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    // Constant hash agreeing with the class-based equals.
    return 92634794;
  }

  @Override public String toString() {
    return "FRENCH";
  }
  public static final String languageTag = "fr";
  public static final String displayName = "Français";
  public static final int flagResId = FlagResources.flag_france;
}
