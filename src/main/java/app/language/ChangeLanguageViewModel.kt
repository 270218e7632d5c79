package app.language

import androidx.lifecycle.SavedStateHandle
import app.main.ScreenViewModel
import app.shortcut.AppSettings
import dagger.Lazy
import javax.inject.Inject
import uievent.NavigateEvent
import uievent.Navigation
import base.UiEvent

class ChangeLanguageViewModel @Inject constructor(
    remoteConfigRepository: Lazy<AppSettings>,
    handle: SavedStateHandle,
) : ScreenViewModel(remoteConfigRepository.get(), handle) {
    /**
     * Every event is cast to NavigateEvent, so any other UiEvent throws ClassCastException.
     * Every accepted event navigates Home.
     */
    override fun handleEvent(event: UiEvent) {
        event as NavigateEvent
        navigate(Navigation.Home)
    }
}
