/*
 * Calls endRendering first, then sets the default parameter-name renderer and all modifiers.
 */
package rendering

internal val DefaultOptions: RenderSettings.() -> Unit = {
    endRendering()
    parameterNameRenderer = DefaultParameterNameRenderer
    modifiers = ModifierSet.ALL
}
