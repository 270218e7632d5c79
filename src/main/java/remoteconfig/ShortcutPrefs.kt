package remoteconfig

/** The remote config key of the app shortcuts' switches. */
object ShortcutPrefs {
    const val KEY = "config_screen_app_shortcut"
}
