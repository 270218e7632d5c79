/*
 * Renders projections as text: a star projection becomes "*", an invariant one is the bare
 * rendered type, and any other kind is prefixed with its variance.
 */
package rendering

import types.AbstractKotlinType
import types.TypeProjection
import types.Variance

internal val TypeProjectionRenderer: RenderContext.(TypeProjection) -> String = { typeProjection ->
    if (typeProjection.isStarProjection) {
        "*"
    } else {
        val renderedType = renderType(typeProjection.type)
        // Non-invariant kinds are written through their toString, followed by a space and then the
        // type.
        if (typeProjection.projectionKind == Variance.INVARIANT) {
            renderedType
        } else {
            "${typeProjection.projectionKind} $renderedType"
        }
    }
}

/**
 * Type arguments skip the projection handling and are rendered directly.
 */
internal val TypeArgumentRenderer: RenderContext.(AbstractKotlinType) -> String = { type ->
    renderType(type)
}
