/*
 * Holds one static set of two ClassId values built from qualified name strings; the private
 * constructor leaves INSTANCE as the only instance created here.
 */
package rendering;

import collections.CollectionsUtil;
import names.ClassId;
import java.util.Set;

public final class InferAnnotations {
    public static final InferAnnotations INSTANCE = new InferAnnotations();
    public static final Set classIds = CollectionsUtil.setOf(new ClassId[]{new ClassId("kotlin.internal.NoInfer"), new ClassId("kotlin.internal.Exact")});

    private InferAnnotations() {
    }
}
