package adconfig

/** The language screen's settings as the remote config gives them (config2.NativeAdConfig). */
data class LanguageScreenConfig(
    val ctaStyle: String = "apply",
    val itemBackgroundStyle: String = "filled",
    val autoSelectFirst: Boolean = false,
    val flagFirst: Boolean = true,
    val compact: Boolean = false,
    val backgroundTint: Int? = null,
    val textColor: Int? = null,
    val animated: Boolean = true,
    val bannerEnabled: Boolean = true,
    val delaySeconds: Long = 3,
    val premium: Boolean = false,
    val enabled: Boolean = true,
)

/** The introduction: off, or version 1 or 2 (version 2's own settings: config_intro_v2). */
data class IntroConfig(
    val enabled: Boolean = true,
    val version: Int = 1,
) {
    val isEnabled: Boolean get() = enabled
}

/** The countries of tiers one and two (ISO codes), whose ad places may set their own values. */
data class CountryTierConfig(val tier1: List<String> = emptyList(), val tier2: List<String> = emptyList())
