/*
 * Three plain constants with no fields, constructors or methods.
 */
package rendering;

public enum OverrideRenderingPolicy {
    RENDER_OVERRIDE,
    RENDER_OPEN,
    RENDER_OPEN_OVERRIDE
}
