package com.elnetra.base.config.remote.model.euconsent

/** The consent settings as the remote config gives them. */
data class ConfigEuConsentModel(
    val debugIsEEA: Boolean? = null,
    val debugListTestDeviceHashedId: List<String?>? = null,
)
