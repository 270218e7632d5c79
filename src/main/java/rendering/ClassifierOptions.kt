/*
 * Appends the two KnownNames markers to renderedNames, keeping the existing entries.
 */
package rendering

import names.KnownNames

internal val ClassifierOptions: RenderSettings.() -> Unit = {
    renderedNames = renderedNames + listOf(KnownNames.primaryMarker, KnownNames.secondaryMarker)
}
