package mainhost

import androidx.lifecycle.SavedStateHandle
import app.config.RemoteConfigRepository
import app.event.ViewAction
import app.main.SoundPlayerState
import javax.inject.Inject

class MainHostViewModel @Inject constructor(
    remoteConfigRepository: RemoteConfigRepository,
    handle: SavedStateHandle
) : SoundPlayerState(
    remoteConfigRepository = remoteConfigRepository,
    savedStateHandle = handle
) {
    var reviewRequested: Boolean = false

    /**
     * Any action that is not a MainHostEvent throws ClassCastException before anything is emitted.
     */
    override fun process(action: ViewAction) {
        emit(NextEvent(action as MainHostEvent))
    }
}
