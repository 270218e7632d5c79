package rendering;

/**
 * Chooses which annotations are rendered: all, only non-synthesized ones, or none.
 */
public enum AnnotationFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
