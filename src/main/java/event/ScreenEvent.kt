package event

import base.UiEvent

/** An event that a screen's view model sends to its activity or fragment (or a screen hands on to it). */
abstract class ScreenEvent : UiEvent() {
    /** No event yet. */
    object None : ScreenEvent()
}
