/*
 * Three modes, each carrying two flags. The one-argument constructor defaults wrapEmpty to false,
 * so only ALWAYS_PARENTHESIZED sets both flags to true.
 */
package rendering;

public enum AnnotationArgumentsRenderingPolicy {
    NO_ARGUMENTS(false),
    UNLESS_EMPTY(true),
    ALWAYS_PARENTHESIZED(true, true);

    public final boolean wrapArguments;
    public final boolean wrapEmpty;

    AnnotationArgumentsRenderingPolicy(boolean wrapArguments, boolean wrapEmpty) {
        this.wrapArguments = wrapArguments;
        this.wrapEmpty = wrapEmpty;
    }

    AnnotationArgumentsRenderingPolicy(boolean wrapArguments) {
        this(wrapArguments, false);
    }
}
