package introductionv2

import androidx.lifecycle.SavedStateHandle
import app.main.ScreenViewModel
import app.shortcut.AppSettings
import dagger.Lazy
import javax.inject.Inject

/** The second introduction's view model, shared by its pages. */
class IntroductionV2ViewModel @Inject constructor(
    remoteConfigRepository: Lazy<AppSettings>,
    handle: SavedStateHandle,
) : ScreenViewModel(remoteConfigRepository.get(), handle)
