/*
 * Immutable settings for a native ad's look: which parts show, layout, background and icon
 * resources, CTA style and rounding. Every field after isRounded has a default, so callers may
 * pass only the first ten.
 */
package config2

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
    val isRounded: Boolean,
    // The language screen's settings.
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
