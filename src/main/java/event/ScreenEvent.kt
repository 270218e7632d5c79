package event

/** An event that a screen's view model sends to its activity or fragment. */
abstract class ScreenEvent {
    /** No event yet. */
    object None : ScreenEvent()
}
