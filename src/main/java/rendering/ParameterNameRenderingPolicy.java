package rendering;

/**
 * Chooses which parameter names are rendered: all, only non-synthesized ones, or none.
 */
public enum ParameterNameRenderingPolicy {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
