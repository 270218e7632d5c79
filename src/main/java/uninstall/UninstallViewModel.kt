package uninstall

import androidx.lifecycle.SavedStateHandle
import app.main.ScreenViewModel
import app.shortcut.AppSettings
import dagger.Lazy
import javax.inject.Inject

/** The uninstall screens' view model, held by their activity. */
class UninstallViewModel @Inject constructor(
    remoteConfigRepository: Lazy<AppSettings>,
    handle: SavedStateHandle,
) : ScreenViewModel(remoteConfigRepository.get(), handle)
