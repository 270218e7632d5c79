package app.mainflow

import event.ScreenEvent

/** What the main activity is asked to do. */
abstract class MainEvent : ScreenEvent()

/** The main view model's answer to a [MainEvent] that its screens send. */
object MainEffect : MainEvent()
