package config2

/**
 * Data class, so equals and copy cover every field, including layoutRes.
 */
data class NativeAdConfig(
    val ctaStyle: CtaStyle,
    val backgroundRes: Int?,
    val iconRes: Int?,
    val showMedia: Boolean,
    val itemBackgroundStyle: ItemBackgroundStyle,
    val showIcon: Boolean,
    val showBody: Boolean,
    val showHeadline: Boolean,
    val layoutRes: Int,
    val isRounded: Boolean
)
