/*
 * Single-method contract that produces a String from a Descriptor within a RenderContext.
 */
package rendering;

import model.Descriptor;

public interface ParameterNameRenderer {
    String render(
            Descriptor descriptor,
            RenderContext context
    );
}
