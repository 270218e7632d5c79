package introduction

import androidx.lifecycle.SavedStateHandle
import app.main.ScreenViewModel
import app.shortcut.AppSettings
import dagger.Lazy
import javax.inject.Inject

/** The first introduction's view model, shared by its pages. */
class IntroductionViewModel @Inject constructor(
    remoteConfigRepository: Lazy<AppSettings>,
    handle: SavedStateHandle,
) : ScreenViewModel(remoteConfigRepository.get(), handle)
