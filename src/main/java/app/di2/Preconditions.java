/*
 * Throws NullPointerException with the given message when the reference is null; otherwise returns
 * normally.
 */
package app.di2;

public final class Preconditions {
  public static void checkNotNull(Object reference, String message) {
    if (reference == null) {
      throw new NullPointerException(message);
    }
  }
}
