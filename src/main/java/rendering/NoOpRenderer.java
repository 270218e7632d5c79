/*
 * A memberless RenderingOption reachable only through INSTANCE, since its constructor is private.
 */
package rendering;

public final class NoOpRenderer implements RenderingOption {
    public static final NoOpRenderer INSTANCE = new NoOpRenderer();

    private NoOpRenderer() {
    }
}
