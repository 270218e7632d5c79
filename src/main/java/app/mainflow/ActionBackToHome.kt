package app.mainflow

/**
 * nextEvent is nullable; null carries no follow-up event.
 */
data class ActionBackToHome(
    val nextEvent: SoundsLazyFactory?
) : MainEvent()
