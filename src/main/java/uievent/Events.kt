package uievent

import base.UiEvent
import event.ScreenEvent

/** What the language screen sends its view model. */
typealias ViewEvent = UiEvent

/** The screen asks to move on. */
class NavigateEvent : UiEvent()

/** Where the language screen goes next. */
sealed class Navigation : ScreenEvent() {
    object Home : Navigation()
}
