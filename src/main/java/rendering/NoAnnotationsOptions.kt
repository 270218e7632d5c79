/*
 * Sets only modifiers to ModifierSet.ALL and leaves every other option unchanged.
 */
package rendering

internal val NoAnnotationsOptions: RenderSettings.() -> Unit = {
    modifiers = ModifierSet.ALL
}
