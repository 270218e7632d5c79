/*
 * Renders any value as the fixed string "...", ignoring its content.
 */
package rendering

import model.RenderableValue

internal object PlaceholderRenderer : Function1<RenderableValue, String> {

    override fun invoke(value: RenderableValue): String {
        return "..."
    }
}
