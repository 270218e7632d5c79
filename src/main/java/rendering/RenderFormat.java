package rendering;

/**
 * The rendering output style. NONE here is unrelated to AnnotationFilter.NONE.
 */
public enum RenderFormat {
    PRETTY,
    DEBUG,
    NONE
}
