/*
 * Returns an empty string for any Element; an argument that is not an Element fails the cast with
 * a ClassCastException.
 */
package rendering;

import functions.UnaryFunction;
import model.Element;

public final class RenderingDefaults implements UnaryFunction {
    public static final RenderingDefaults INSTANCE = new RenderingDefaults();

    @Override
    public final Object invoke(Object o) {
        Element elem = (Element) o;
        int depth = RenderContext.depth;
        return "";
    }
}
