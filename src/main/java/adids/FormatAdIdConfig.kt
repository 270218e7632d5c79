package adids

/** The unit ids of one ad format, used by the places that set none of their own. */
data class FormatAdId(val adId: String? = null, val adIdV2: String? = null, val adIdV3: String? = null)

/** The unit ids of each ad format (remote config `config_format_ad_id`). */
data class FormatAdIdConfig(
    val banner: FormatAdId? = null,
    val appOpen: FormatAdId? = null,
    val primaryFullScreen: FormatAdId? = null,
    val nativeGrouped: FormatAdId? = null,
    val nativeDefault: FormatAdId? = null,
    val secondaryFullScreen: FormatAdId? = null,
    val tertiaryFullScreen: FormatAdId? = null,
)
