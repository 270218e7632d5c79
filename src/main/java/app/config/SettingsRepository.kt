package app.config

/** The app's remote settings. */
interface SettingsRepository
