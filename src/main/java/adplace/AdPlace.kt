/*
 * Turns the remote config's ad place settings into typed objects. Text names become AdType or
 * NativeTemplateType objects, or MediaAspectRatio or BannerType constants, through each fromValue,
 * and an unknown name falls back to NoAdType, AlphaTemplate, ANY or ANCHORED. AdPlace holds what
 * every place has: its name, three unit id versions and its on and interval flags. The
 * full-screen, native, banner and app-open subclasses add their own settings. Requests use
 * adUnitId, the first non-blank id, so a later version matters only when the ones before it are
 * blank.
 */
package adplace

import com.google.android.gms.ads.nativead.NativeAdOptions

/** An ad unit id of a place; the three versions are tried in turn. */
data class AdId(val value: String) {
    /**
     * Returns the text as is. The controller wraps adUnitId in an AdId and calls this, so with ids
     * "", " " and "u3" the request goes to "u3", and with all three blank it goes to an empty id.
     */
    fun id() = value
}

data class AdIdV2(val value: String)

data class AdIdV3(val value: String)

/** The ad format of a place, as the remote config names it. */
sealed class AdType {
    companion object {
        /**
         * Matching is exact and case-sensitive: "rewarded" gives RewardedAdType, but "Rewarded",
         * an empty string or a misspelling gives NoAdType, the type EmptyAdPlace also uses.
         */
        fun fromValue(value: String): AdType = when (value) {
            "banner" -> BannerAdType
            "native" -> NativeAdType
            "app_open" -> AppOpenAdType
            "interstitial" -> InterstitialAdType
            "rewarded" -> RewardedAdType
            "rewarded_interstitial" -> RewardedInterstitialAdType
            else -> NoAdType
        }
    }
}

/**
 * Each type is a single object, so a when over an AdType, as in the controller's fullScreenFormat,
 * matches it by identity.
 */
object BannerAdType : AdType()
object NativeAdType : AdType()
object AppOpenAdType : AdType()
object InterstitialAdType : AdType()
object RewardedAdType : AdType()
object RewardedInterstitialAdType : AdType()
object NoAdType : AdType()

/** The layout of a native place: small (alpha) to full with its call to action at the top right (rho). */
sealed class NativeTemplateType(val value: String) {
    /**
     * fromValue compares the text exactly, so "beta" gives BetaTemplate while "Beta" or " beta"
     * falls back to AlphaTemplate.
     */
    companion object {
        /**
         * The list is made at the first lookup rather than while NativeTemplateType itself is
         * being set up, when the objects it names may not be ready yet. A new template object is
         * found by name only once it is added here.
         */
        private val all by lazy {
            listOf(AlphaTemplate, BetaTemplate, GammaTemplate, DeltaTemplate, EpsilonTemplate, ZetaTemplate, EtaTemplate, ThetaTemplate,
                IotaTemplate, KappaTemplate, LambdaTemplate, MuTemplate, NuTemplate, XiTemplate, OmicronTemplate, PiTemplate, RhoTemplate)
        }

        /** An unknown or missing name is the small layout. */
        fun fromValue(value: String): NativeTemplateType = all.firstOrNull { it.value == value } ?: AlphaTemplate
    }
}

/**
 * Each value is the layout name from the remote config that fromValue matches.
 */
object AlphaTemplate : NativeTemplateType("alpha")
object BetaTemplate : NativeTemplateType("beta")
object GammaTemplate : NativeTemplateType("gamma")
object DeltaTemplate : NativeTemplateType("delta")
object EpsilonTemplate : NativeTemplateType("epsilon")
object ZetaTemplate : NativeTemplateType("zeta")
object EtaTemplate : NativeTemplateType("eta")
object ThetaTemplate : NativeTemplateType("theta")
object IotaTemplate : NativeTemplateType("iota")
object KappaTemplate : NativeTemplateType("kappa")
object LambdaTemplate : NativeTemplateType("lambda")
object MuTemplate : NativeTemplateType("mu")
object NuTemplate : NativeTemplateType("nu")
object XiTemplate : NativeTemplateType("xi")
object OmicronTemplate : NativeTemplateType("omicron")
object PiTemplate : NativeTemplateType("pi")
object RhoTemplate : NativeTemplateType("rho")

/** The media shape a native place asks for, as the SDK's option. */
enum class MediaAspectRatio(val option: Int) {
    /**
     * option is the SDK constant; the controller passes nativeMediaAspectRatio.option to the
     * native loader, so this setting decides the media shape that is requested.
     */
    ANY(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY),
    LANDSCAPE(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE),
    PORTRAIT(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT),
    SQUARE(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE);

    companion object {
        /**
         * Matches the constant name in any case: "landscape" and "LANDSCAPE" both give LANDSCAPE,
         * while "wide" or an empty string gives ANY.
         */
        fun fromValue(value: String) = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ANY
    }
}

enum class BannerType {
    ANCHORED, INLINE, COLLAPSIBLE;

    companion object {
        /**
         * As with the media shape, "collapsible" gives COLLAPSIBLE and any unknown name gives an
         * anchored banner.
         */
        fun fromValue(value: String) = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ANCHORED
    }
}

/** An ad place of the app, as the remote config sets it up (AdConfigLoader.buildAdPlaceConfig). */
abstract class AdPlace(
    val name: String,
    level: String,
    levelInOrder: String,
    val adId: AdId,
    val adIdV2: AdIdV2,
    val adIdV3: AdIdV3,
    val isEnable: Boolean,
    val adType: AdType,
    isAutoLoadAfterDismiss: Boolean,
    val isIgnoreInterval: Boolean,
) {
    /** The name, as the screens call it. */
    val placement: String get() = name

    /** The unit to request: the first id that is set. */
    val adUnitId: String get() = listOf(adId.value, adIdV2.value, adIdV3.value).firstOrNull { it.isNotBlank() } ?: ""
}

/**
 * Beyond the base fields, a full-screen place keeps only its rank.
 */
class FullScreenAdPlace(
    name: String, level: String, levelInOrder: String, adId: AdId, adIdV2: AdIdV2, adIdV3: AdIdV3, isEnable: Boolean,
    adType: AdType, isAutoLoadAfterDismiss: Boolean, isIgnoreInterval: Boolean, val rank: Int,
) : AdPlace(name, level, levelInOrder, adId, adIdV2, adIdV3, isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval)

/** A native place: its layout and look (sizes in px, colours as ints; null leaves the layout's own). */
class NativeAdPlace(
    val placeType: NativeTemplateType, val nativeMediaAspectRatio: MediaAspectRatio, val nativeBgColor: Int?, val nativeBgShadowElevation: Int?,
    val nativeBgRadius: Int?, nativeCornerTopLeft: Int?, nativeCornerTopRight: Int?, nativeCornerBottomLeft: Int?, nativeCornerBottomRight: Int?,
    val nativeStrokeWidth: Int?, val nativeStrokeColor: Int?, val nativeIconSize: Int?, val nativeIconRadius: Int?, nativeCtaBgColor: Int?,
    nativeCtaTextColor: Int?, val nativeCtaMinHeight: Int?, val nativeCtaTextSize: Int?, val nativeCtaRadius: Int?, nativeCtaStrokeWidth: Int?,
    nativeCtaStrokeColor: Int?, nativeCtaAllCaps: Boolean?, val nativePrimaryTextSize: Int?, nativePrimaryTextColor: Int?,
    val nativeBodyTextSize: Int?, nativeBodyTextColor: Int?, nativeMediaWidth: Int?, nativeMediaHeight: Int?, nativeMediaBgColor: Int?,
    nativeMediaRadius: Int?, nativeMediaCornerTopLeft: Int?, nativeMediaCornerTopRight: Int?, nativeMediaCornerBottomLeft: Int?,
    nativeMediaCornerBottomRight: Int?, nativeMediaMarginLeft: Int?, nativeMediaMarginRight: Int?, nativeMediaMarginTop: Int?,
    nativeMediaMarginBottom: Int?, nativeAdBadgeWidth: Int?, nativeAdBadgeHeight: Int?, nativeAdBadgeBgColor: Int?,
    nativeAdBadgeTextColor: Int?, nativeAdBadgeTextSize: Int?, nativeAdBadgeCornerTopLeft: Int?, nativeAdBadgeCornerTopRight: Int?,
    nativeAdBadgeCornerBottomLeft: Int?, nativeAdBadgeCornerBottomRight: Int?, nativeAdBadgeMarginTop: Int?,
    nativeAdBadgeMarginBottom: Int?, nativeAdBadgeMarginRight: Int?, nativeAdBadgeMarginLeft: Int?, val marginLeft: Int?,
    val marginRight: Int?, val marginTop: Int?, val marginBottom: Int?, name: String, level: String, levelInOrder: String, adId: AdId,
    adIdV2: AdIdV2, adIdV3: AdIdV3, isEnable: Boolean, adType: AdType, isAutoLoadAfterDismiss: Boolean, isIgnoreInterval: Boolean,
) : AdPlace(name, level, levelInOrder, adId, adIdV2, adIdV3, isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval) {
    // The names the shimmer placeholders read.
    val backgroundColor get() = nativeBgColor
    // Each alias is a getter over the stored value, so it reads that value at each call and stays
    // null when the config left the setting unset.
    val cardElevation get() = nativeBgShadowElevation
    val radius get() = nativeBgRadius
    val iconSize get() = nativeIconSize
    val iconCornerSize get() = nativeIconRadius
    val ctaMinHeight get() = nativeCtaMinHeight
    val ctaTextSize get() = nativeCtaTextSize
    val ctaCornerRadius get() = nativeCtaRadius
    val titleTextSize get() = nativePrimaryTextSize
    val bodyTextSize get() = nativeBodyTextSize
    val strokeWidth get() = nativeStrokeWidth
    val strokeColor get() = nativeStrokeColor
    // Start and end take the left and right margins directly, so in a right-to-left layout the
    // configured left margin ends up on the right side of the screen.
    val marginStart get() = marginLeft
    val marginEnd get() = marginRight

    // The shimmer placeholders also read these, which the remote config does not set.
    val width: Int? get() = null
    // These return null on each call, and no constructor value feeds them.
    val height: Int? get() = null
    val shapeTopCorners: Int? get() = null
    val shapeBottomCorners: Int? get() = null
    val shapeCornerSize: Int? get() = null
    val contentMargin: Int? get() = null
}

/**
 * delayMillis reads the collapsible delay whatever bannerType is, so an anchored or inline banner
 * also waits that long before its first load.
 */
class BannerAdPlace(
    val bannerType: BannerType, bannerInlineMaxHeight: Int, bannerCollapsiblePosition: String?, bannerCollapsibleIsShowOnlyOnce: Boolean,
    val bannerCollapsibleDelayBeforeShowMillis: Long, marginLeft: Int?, marginRight: Int?, marginTop: Int?, marginBottom: Int?,
    name: String, level: String, levelInOrder: String, adId: AdId, adIdV2: AdIdV2, adIdV3: AdIdV3, isEnable: Boolean, adType: AdType,
    isAutoLoadAfterDismiss: Boolean, isIgnoreInterval: Boolean,
) : AdPlace(name, level, levelInOrder, adId, adIdV2, adIdV3, isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval) {
    /** The wait before a banner's first load (BannerAdLoader). */
    val delayMillis: Long get() = bannerCollapsibleDelayBeforeShowMillis
}

/**
 * Beyond the base fields, it keeps only appOpenDelayBeforeShowMillis, the wait before its ad
 * shows.
 */
class AppOpenAdPlace(
    val appOpenDelayBeforeShowMillis: Long, name: String, level: String, levelInOrder: String, adId: AdId, adIdV2: AdIdV2, adIdV3: AdIdV3,
    isEnable: Boolean, adType: AdType, isAutoLoadAfterDismiss: Boolean, isIgnoreInterval: Boolean,
) : AdPlace(name, level, levelInOrder, adId, adIdV2, adIdV3, isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval)

/** A place with no ad type: nothing is shown there. */
class EmptyAdPlace(marker: Int) : AdPlace("", "", "", AdId(""), AdIdV2(""), AdIdV3(""), false, NoAdType, false, false)
