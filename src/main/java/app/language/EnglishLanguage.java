/*
 * Singleton language entry for the bare tag "en", kept separate from regional English entries such
 * as "en-AU" and "en-GB", each its own class and instance.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class EnglishLanguage extends Language {
  public static final EnglishLanguage INSTANCE = new EnglishLanguage();
  private EnglishLanguage() {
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
    // Because the other English variants are different classes, this test keeps EnglishLanguage
    // unequal to all of them.
    if (!(o instanceof EnglishLanguage)) {
      return false;
    }
    return true;
  }

  /**
   * Constant hash, consistent with the class-only equality above.
   */
  @Override public int hashCode() {
    return 1871451968;
  }

  @Override public String toString() {
    return "ENGLISH";
  }
  public static final String languageTag = "en";
  public static final String displayName = "English";
  public static final int flagResId = FlagResources.flag_united_states;
}
