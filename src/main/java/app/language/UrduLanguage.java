/*
 * Singleton language entry for tag "ur" that, unlike the base default, reports YesAnswer.INSTANCE
 * from getLayoutDirection while supplying its tag, display name and flag like the other entries.
 */
package app.language;

import androidx.annotation.NonNull;
import resources.FlagResources;

public final class UrduLanguage extends Language {
  public static final UrduLanguage INSTANCE = new UrduLanguage();
  private UrduLanguage() {
    super(0);
  }

  @NonNull @Override public String getLanguageTag() {
    return languageTag;
  }

  @NonNull @Override public String getDisplayName() {
    return displayName;
  }

  /**
   * Overrides the base getter; the inherited layoutDirection field still holds NoAnswer.INSTANCE
   * on this object, so only callers of this method see the YesAnswer value.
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
    // Class-only check, consistent with the constant hashCode below.
    if (!(o instanceof UrduLanguage)) {
      return false;
    }
    return true;
  }

  @Override public int hashCode() {
    return -2037443330;
  }

  @Override public String toString() {
    return "URDU";
  }
  public static final String languageTag = "ur";
  public static final String displayName = "اردو";
  /**
   * A separate static field is needed because the inherited layoutDirection is final and fixed per
   * instance.
   */
  public static final YesAnswer layoutDirection2 = YesAnswer.INSTANCE;
  public static final int flagResId = FlagResources.flag_pakistan;
}
