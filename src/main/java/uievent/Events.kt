package uievent

import base.UiEvent
import event.ScreenEvent

/** The screen asks to move on. */
class NavigateEvent : UiEvent()

/** Where the language screen goes next. */
sealed class Navigation : ScreenEvent() {
    object Home : Navigation()
}
