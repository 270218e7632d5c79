package events

/** The consent request has started (its config read). */
object ConsentRequestStarted
