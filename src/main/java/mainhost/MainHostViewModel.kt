package mainhost

import androidx.lifecycle.SavedStateHandle
import app.shortcut.AppSettings
import base.UiEvent
import app.main.ScreenViewModel
import javax.inject.Inject

class MainHostViewModel @Inject constructor(
    remoteConfigRepository: AppSettings,
    handle: SavedStateHandle
) : ScreenViewModel(
    remoteConfigRepository = remoteConfigRepository,
    savedStateHandle = handle
) {
    /** A result asked to translate again: the record screen starts once it is back. */
    var translateAgainRequested: Boolean = false

    /** The event the host handled last. */
    var lastEvent: MainHostEvent? = null

    /** Closes the screen on top of the host, then opens [next] if given. */
    fun navigateBack(next: MainHostEvent?) = emit(NextEvent(next))

    /**
     * Any action that is not a MainHostEvent throws ClassCastException before anything is emitted.
     */
    override fun handleEvent(event: UiEvent) {
        emit(NextEvent(event as MainHostEvent))
    }
}
