/*
 * Main event carrying an optional follow-up event, which may be null.
 */
package app.mainflow

data class BackToHomeAction(
    val nextEvent: MainEvent?
) : MainEvent()
