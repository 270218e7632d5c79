package remoteconfig

object EuConsentConfigKey {
    /** The remote config key of the consent settings (JSON). */
    const val key = "config_eu_consent"
}
