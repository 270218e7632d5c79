/*
 * Singleton language entry for tag "he" that overrides getLayoutDirection to return
 * YesAnswer.INSTANCE, and whose display name is stored entirely as Unicode escapes.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class YiddishLanguage extends Language {
  /**
   * Created once at class initialization; the private constructor keeps it unique.
   */
  public static final YiddishLanguage INSTANCE = new YiddishLanguage();
  private YiddishLanguage() {
    super(0);
  }

  @NonNull @Override public String getLanguageTag() {
    return languageTag;
  }

  @NonNull @Override public String getDisplayName() {
    return displayName;
  }

  /**
   * Overrides the base getter; the inherited final layoutDirection field still holds
   * NoAnswer.INSTANCE, so code must call this method to get the YesAnswer value.
   */
  @NonNull @Override public YesNoAnswer getLayoutDirection() {
    return layoutDirection2;
  }

  @Override public int getFlagResId() {
    return flagResId;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Class-only comparison; there are no fields to check.
    if (!(o instanceof YiddishLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return -1999465538;
  }

  @Override public String toString() {
    return "YIDDISH";
  }
  public static final String languageTag = "he";
  public static final String displayName = "\u05e2\u05b4\u05d1\u05b0\u05bf\u05e8\u05b4\u05d9\u05ea\u05bc";
  /**
   * Static rather than per instance, since the inherited final field cannot be reassigned; read by
   * the getter when called.
   */
  public static final YesAnswer layoutDirection2 = YesAnswer.INSTANCE;
  public static final int flagResId = FlagResources.flag_israel;
}
