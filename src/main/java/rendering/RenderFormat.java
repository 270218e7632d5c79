package rendering;

/**
 * The rendering output style. NONE here is unrelated to ParameterNameRenderingPolicy.NONE.
 */
public enum RenderFormat {
    PRETTY,
    DEBUG,
    NONE
}
