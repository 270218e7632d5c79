package app.main

import config.ConfigValue

internal suspend fun ScreenViewModel.syncConfig(value: ConfigValue) {
    // Stored before the hand-off, so code run by it already finds the new value in config.
    config = value
    // Hand the new value on to the observing flow.
    syncer.a(value)
}
