/*
 * Marker class with no state; the int constructor argument is discarded by delegating to the
 * private constructor.
 */
package app.language;

public final class LanguagePlaceholder {
  public LanguagePlaceholder(int i) {
    this();
  }

  private LanguagePlaceholder() {}
}
