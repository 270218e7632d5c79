/*
 * Callback contract covering rendering start and end, steps for class bodies, signatures,
 * modifiers, accessors, supertypes and type parameters, and setters for naming and modifier
 * settings.
 */
package rendering;

import java.util.LinkedHashSet;
import java.util.Set;

public interface RenderingVisitor {
    void beginRendering();

    void endRendering();

    void renderClassBody();

    void renderFunctionSignature();

    void renderModifiers();

    void renderPropertyAccessors();

    void renderSupertypes();

    void renderTypeParameters();

    void setParameterNameRenderingPolicy(ParameterNameRenderingPolicy policy);

    void setParameterNameRenderer(ParameterNameRenderer renderer);

    /**
     * A LinkedHashSet keeps the modifiers in insertion order.
     */
    void setRenderedModifiers(LinkedHashSet modifiers);

    void setRenderedNames(Set names);

    Set getRenderedNames();
}
