package config2

/** The app shortcuts' switches, as the splash publishes them (LoadShortcutConfig). */
data class AppShortcutConfig(
    val isEnableAppShortCut: Boolean = true,
    val isEnableAppShortcutUninstall: Boolean = true,
    val isEnableOpenAppAdsFromUninstallShortcut: Boolean = true,
    val isEnableOpenAppAdsFromShortcut: Boolean = true,
)
