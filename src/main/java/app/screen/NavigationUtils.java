/*
 * Empty holder class whose int constructor ignores its argument and delegates to the private one.
 */
package app.screen;

public final class NavigationUtils {
    public NavigationUtils(int i) {
        this();
    }

    private NavigationUtils() {
    }
}
