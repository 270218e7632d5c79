package com.elnetra.base.config.remote.model.configscreen

/** The app shortcuts' switches in the remote config; a tier's values win for the devices of that tier. */
data class ConfigScreenAppShortCutModel(
    val isEnableAppShortCut: Boolean? = null,
    val isEnableAppShortcutUninstall: Boolean? = null,
    val isEnableOpenAppAdsFromUninstallShortcut: Boolean? = null,
    val isEnableOpenAppAdsFromShortcut: Boolean? = null,
    val tier1: ConfigScreenAppShortCutModel? = null,
    val tier2: ConfigScreenAppShortCutModel? = null,
    val tier3: ConfigScreenAppShortCutModel? = null,
)
