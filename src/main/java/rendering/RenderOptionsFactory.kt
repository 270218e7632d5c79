/*
 * Runs the given settings lambda on a new builder, marks the builder frozen afterwards, and wraps
 * it in a RenderContext.
 */
package rendering

public object RenderOptionsFactory {

    @JvmStatic
    public fun buildOptions(changeOptions: RenderSettings.() -> Unit): RenderContext {
        val builder = RenderOptionsBuilder()
        builder.changeOptions()
        builder.frozen = true
        return RenderContext(builder)
    }
}
