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
    var reviewRequested: Boolean = false

    /** The event the host handled last. */
    var lastEvent: MainHostEvent? = null

    /**
     * Any action that is not a MainHostEvent throws ClassCastException before anything is emitted.
     */
    /** Closes the screen on top of the host, then opens [next] if given. */
    fun navigateBack(next: MainHostEvent?) = emit(NextEvent(next))

    override fun handleEvent(event: UiEvent) {
        emit(NextEvent(event as MainHostEvent))
    }
}
