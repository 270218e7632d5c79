/*
 * Singleton language entry for tag "vi", with a display name written partly as Unicode escapes and
 * returned unchanged by getDisplayName.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class VietnameseLanguage extends Language {
  /**
   * Sole instance; the private constructor's 0 argument is ignored by Language.
   */
  public static final VietnameseLanguage INSTANCE = new VietnameseLanguage();
  private VietnameseLanguage() {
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
    // Equality by class only, so every reference to this entry compares equal.
    if (!(o instanceof VietnameseLanguage)) {
      return false;
    }
    return true;
  }

  /**
   * Fixed hash matching the class-only equals.
   */
  @Override public int hashCode() {
    return 302866511;
  }

  @Override public String toString() {
    return "VIETNAMESE";
  }
  public static final String languageTag = "vi";
  public static final String displayName = "Ti\u1ebfng Vi\u1ec7t";
  public static final int flagResId = FlagResources.flag_vietnam;
}
