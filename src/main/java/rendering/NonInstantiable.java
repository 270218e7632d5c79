/*
 * The public int constructor ignores its argument and simply delegates to the private one.
 */
package rendering;

public final class NonInstantiable {
    public NonInstantiable(int marker) {
        this();
    }

    private NonInstantiable() {
    }
}
