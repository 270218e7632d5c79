package ads.response

import adplace.AdId
import adplace.AdIdV2
import adplace.AdIdV3
import adplace.AdPlace
import adplace.AdType
import adplace.AlphaTemplate
import adplace.AppOpenAdPlace
import adplace.AppOpenAdType
import adplace.BannerAdPlace
import adplace.BannerAdType
import adplace.BannerType
import adplace.BetaTemplate
import adplace.DeltaTemplate
import adplace.EmptyAdPlace
import adplace.EpsilonTemplate
import adplace.EtaTemplate
import adplace.FullScreenAdPlace
import adplace.GammaTemplate
import adplace.IotaTemplate
import adplace.KappaTemplate
import adplace.LambdaTemplate
import adplace.MediaAspectRatio
import adplace.MuTemplate
import adplace.NativeAdPlace
import adplace.NativeAdType
import adplace.NativeTemplateType
import adplace.NoAdType
import adplace.NuTemplate
import adplace.OmicronTemplate
import adplace.PiTemplate
import adplace.InterstitialAdType
import adplace.RhoTemplate
import adplace.RewardedAdType
import adplace.RewardedInterstitialAdType
import adplace.ThetaTemplate
import adplace.XiTemplate
import adplace.ZetaTemplate
import adids.FormatAdIdConfig
import nativeui.NativeUiDefaults
import tier.CountryTier
import tier.TierOne
import tier.TierThree
import tier.TierTwo
import com.elnetra.base.config.remote.model.adplaces.AdPlaceModel
import kotlin.reflect.full.memberProperties
import app.analytics.Analytics
import app.util.Dimensions as aT

/**
 * Builds the app's ad places from the remote config. Its four untyped fields hold the context, the
 * device's country tier, the native templates' defaults and the formats' unit ids.
 */
class AdConfigLoader {
    @JvmField
    var requestInfo: Any? = null
    @JvmField
    var configList: Any? = null
    @JvmField
    var pendingList: Any? = null
    @JvmField
    var adDetails: Any? = null

    /**
     * Builds an ad place from a remote model. Each value is taken from the first source that sets
     * it, in this order: the matching tier, then the model, then the built-in defaults for the
     * template (or for the ad format, for ad ids).
     */
    fun buildAdPlaceConfig(model: AdPlaceModel): AdPlace {
        val tier1 = model.tier1
        val tier2 = model.tier2
        val tier3 = model.tier3
        // Locale.ROOT keeps the lowercasing independent of the device locale. For example, a
        // country code "US" looks up the property named "us".
        val tierName = Analytics.countryCode((this.configList as android.content.Context)).lowercase(java.util.Locale.ROOT)
        var selectedTierConfig: com.elnetra.base.config.remote.model.adplaces.AdPlaceModel? = null
        try {
            // A country-specific config is looked up by property name.
            val element = AdPlaceModel::class.memberProperties.firstOrNull {
                it.name == tierName
            }
            // A missing property, or any reflection error swallowed below, leaves this null, and
            // the country-tier fallback is used instead.
            selectedTierConfig = if (element != null) {
                element.getter.call(model) as com.elnetra.base.config.remote.model.adplaces.AdPlaceModel?
            } else {
                null
            }
        } catch (e: Exception) {
        }

        // The tier1/tier2/tier3 fallback applies only when no country-specific config was found,
        // and only if the model defines the tier that matches the device.
        var selectedTier: com.elnetra.base.config.remote.model.adplaces.AdPlaceModel? = selectedTierConfig
        if (selectedTier == null) {
            val countryTier = this.adDetails as CountryTier
            if (countryTier is TierOne && tier1 != null) {
                selectedTier = tier1
            } else if (countryTier is TierTwo && tier2 != null) {
                selectedTier = tier2
            } else if (countryTier is TierThree && tier3 != null) {
                selectedTier = tier3
            }
        }

        // A tier that sets a template type overrides the model's. The template chosen here also
        // selects the UI defaults and the native ad-id group below.
        var placeType = NativeTemplateType.fromValue(model.nativeTemplateType ?: "")
        selectedTier?.let { tier ->
            tier.nativeTemplateType?.let {
                placeType = NativeTemplateType.fromValue(it)
            }
        }

        val uiDefaults = this.pendingList as NativeUiDefaults
        // A template value outside the listed ones throws NoWhenBranchMatchedException.
        val nativeUi = when (placeType) {
            AlphaTemplate -> uiDefaults.alphaStyle
            BetaTemplate -> uiDefaults.betaStyle
            GammaTemplate -> uiDefaults.gammaStyle
            DeltaTemplate -> uiDefaults.deltaStyle
            EpsilonTemplate -> uiDefaults.epsilonStyle
            ZetaTemplate -> uiDefaults.zetaStyle
            EtaTemplate -> uiDefaults.etaStyle
            ThetaTemplate -> uiDefaults.thetaStyle
            IotaTemplate -> uiDefaults.iotaStyle
            KappaTemplate -> uiDefaults.kappaStyle
            LambdaTemplate -> uiDefaults.lambdaStyle
            MuTemplate -> uiDefaults.muStyle
            NuTemplate -> uiDefaults.nuStyle
            XiTemplate -> uiDefaults.xiStyle
            OmicronTemplate -> uiDefaults.omicronStyle
            PiTemplate -> uiDefaults.piStyle
            RhoTemplate -> uiDefaults.rhoStyle
            else -> throw NoWhenBranchMatchedException()
        }

        // These start from the template's defaults and may each still be null if the defaults
        // leave them unset.
        var nativeCtaTextColor = nativeUi?.nativeCtaTextColor
        var nativeCtaMinHeight = nativeUi?.nativeCtaMinHeight
        var nativeCtaTextSize = nativeUi?.nativeCtaTextSize
        var nativeCtaRadius = nativeUi?.nativeCtaRadius
        var nativeCtaStrokeWidth = nativeUi?.nativeCtaStrokeWidth
        var nativeCtaStrokeColor = nativeUi?.nativeCtaStrokeColor
        var nativeCtaAllCaps = nativeUi?.nativeCtaAllCaps
        var nativePrimaryTextSize = nativeUi?.nativePrimaryTextSize
        var nativePrimaryTextColor = nativeUi?.nativePrimaryTextColor
        var nativeBodyTextSize = nativeUi?.nativeBodyTextSize
        var nativeBodyTextColor = nativeUi?.nativeBodyTextColor
        var nativeMediaWidth = nativeUi?.nativeMediaWidth
        var nativeMediaHeight = nativeUi?.nativeMediaHeight
        var nativeMediaBgColor = nativeUi?.nativeMediaBgColor
        var nativeMediaRadius = nativeUi?.nativeMediaRadius
        var nativeMediaCornerTopLeft = nativeUi?.nativeMediaCornerTopLeft
        var nativeMediaCornerTopRight = nativeUi?.nativeMediaCornerTopRight
        var nativeMediaCornerBottomLeft = nativeUi?.nativeMediaCornerBottomLeft
        var nativeMediaCornerBottomRight = nativeUi?.nativeMediaCornerBottomRight
        var nativeMediaMarginLeft = nativeUi?.nativeMediaMarginLeft
        var nativeMediaMarginRight = nativeUi?.nativeMediaMarginRight
        var nativeMediaMarginTop = nativeUi?.nativeMediaMarginTop
        var nativeMediaMarginBottom = nativeUi?.nativeMediaMarginBottom
        var nativeAdBadgeWidth = nativeUi?.nativeAdBadgeWidth
        var nativeAdBadgeHeight = nativeUi?.nativeAdBadgeHeight
        var nativeAdBadgeBgColor = nativeUi?.nativeAdBadgeBgColor
        var nativeAdBadgeTextColor = nativeUi?.nativeAdBadgeTextColor
        var nativeAdBadgeTextSize = nativeUi?.nativeAdBadgeTextSize
        var nativeAdBadgeCornerTopLeft = nativeUi?.nativeAdBadgeCornerTopLeft
        var nativeAdBadgeCornerTopRight = nativeUi?.nativeAdBadgeCornerTopRight
        var nativeAdBadgeCornerBottomLeft = nativeUi?.nativeAdBadgeCornerBottomLeft
        var nativeAdBadgeCornerBottomRight = nativeUi?.nativeAdBadgeCornerBottomRight
        var nativeAdBadgeMarginTop = nativeUi?.nativeAdBadgeMarginTop
        var nativeAdBadgeMarginBottom = nativeUi?.nativeAdBadgeMarginBottom
        var nativeAdBadgeMarginRight = nativeUi?.nativeAdBadgeMarginRight
        var nativeAdBadgeMarginLeft = nativeUi?.nativeAdBadgeMarginLeft
        var marginLeft = nativeUi?.marginLeft
        var marginRight = nativeUi?.marginRight
        var marginTop = nativeUi?.marginTop
        var marginBottom = nativeUi?.marginBottom
        var nativeBgColor = nativeUi?.nativeBgColor
        var nativeBgShadowElevation = nativeUi?.nativeBgShadowElevation
        var nativeBgRadius = nativeUi?.nativeBgRadius
        var nativeCornerTopLeft = nativeUi?.nativeCornerTopLeft
        var nativeCornerTopRight = nativeUi?.nativeCornerTopRight
        var nativeCornerBottomLeft = nativeUi?.nativeCornerBottomLeft
        var nativeCornerBottomRight = nativeUi?.nativeCornerBottomRight
        var nativeStrokeWidth = nativeUi?.nativeStrokeWidth
        var nativeStrokeColor = nativeUi?.nativeStrokeColor
        var nativeIconSize = nativeUi?.nativeIconSize
        var nativeIconRadius = nativeUi?.nativeIconRadius
        var nativeCtaBgColor = nativeUi?.nativeCtaBgColor

        // The name comes only from the model. Tiers never override it.
        var name = model.name ?: ""
        var level = model.level ?: ""
        var levelInOrder = model.levelInOrder ?: ""
        var adId = AdId("")
        var adIdV2 = AdIdV2("")
        var adIdV3 = AdIdV3("")

        var adType = AdType.fromValue(model.adType ?: "")
        var isEnable = model.isEnable ?: true
        var isAutoLoadAfterDismiss = model.isAutoLoadAfterDismiss ?: true
        var isIgnoreInterval = model.isIgnoreInterval ?: false

        var nativeMediaAspectRatio = MediaAspectRatio.fromValue(model.nativeMediaAspectRatio ?: "")
        // With no value in the model, the app-open delay is 200 ms. Other fallbacks are: enabled
        // true, auto-load after dismiss true, ignore interval false, inline max height 0,
        // collapsible delay 0, show only once true.
        var appOpenDelayBeforeShowMillis = (model.appOpenDelayBeforeShowMillis?.toLong() ?: 200L).toLong()
        var bannerType = BannerType.fromValue(model.bannerType ?: "")
        var bannerInlineMaxHeight = (model.bannerInlineMaxHeight ?: 0).toInt()
        var bannerCollapsiblePosition = model.bannerCollapsiblePosition
        var bannerCollapsibleIsShowOnlyOnce = model.bannerCollapsibleIsShowOnlyOnce ?: true
        var bannerCollapsibleDelayBeforeShowMillis = (model.bannerCollapsibleDelayBeforeShowMillis?.toLong() ?: 0L).toLong()

        // Model values override template defaults only when present. Each dimension is converted
        // through aT.d with the context held in configList.
        model.marginLeft?.let { marginLeft = aT.d(it, this.configList as android.content.Context) }
        model.marginRight?.let { marginRight = aT.d(it, this.configList as android.content.Context) }
        model.marginTop?.let { marginTop = aT.d(it, this.configList as android.content.Context) }
        model.marginBottom?.let { marginBottom = aT.d(it, this.configList as android.content.Context) }

        // A color string that Color.parseColor rejects is ignored, and the previous value stays.
        // Each color is parsed in its own try block, so one bad color does not block the others.
        try { model.nativeBgColor?.let { nativeBgColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        model.nativeBgShadowElevation?.let { nativeBgShadowElevation = aT.d(it, this.configList as android.content.Context) }
        model.nativeBgRadius?.let { nativeBgRadius = aT.d(it, this.configList as android.content.Context) }
        model.nativeCornerTopLeft?.let { nativeCornerTopLeft = aT.d(it, this.configList as android.content.Context) }
        model.nativeCornerTopRight?.let { nativeCornerTopRight = aT.d(it, this.configList as android.content.Context) }
        model.nativeCornerBottomLeft?.let { nativeCornerBottomLeft = aT.d(it, this.configList as android.content.Context) }
        model.nativeCornerBottomRight?.let { nativeCornerBottomRight = aT.d(it, this.configList as android.content.Context) }
        model.nativeStrokeWidth?.let { nativeStrokeWidth = aT.d(it, this.configList as android.content.Context) }
        try { model.nativeStrokeColor?.let { nativeStrokeColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        model.nativeIconSize?.let { nativeIconSize = aT.d(it, this.configList as android.content.Context) }
        model.nativeIconRadius?.let { nativeIconRadius = aT.d(it, this.configList as android.content.Context) }
        try { model.nativeCtaBgColor?.let { nativeCtaBgColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        try { model.nativeCtaTextColor?.let { nativeCtaTextColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        model.nativeCtaMinHeight?.let { nativeCtaMinHeight = aT.d(it, this.configList as android.content.Context) }
        model.nativeCtaTextSize?.let { nativeCtaTextSize = aT.d(it, this.configList as android.content.Context) }
        model.nativeCtaRadius?.let { nativeCtaRadius = aT.d(it, this.configList as android.content.Context) }
        model.nativeCtaStrokeWidth?.let { nativeCtaStrokeWidth = aT.d(it, this.configList as android.content.Context) }
        try { model.nativeCtaStrokeColor?.let { nativeCtaStrokeColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        model.nativeCtaAllCaps?.let { nativeCtaAllCaps = it }
        model.nativePrimaryTextSize?.let { nativePrimaryTextSize = aT.d(it, this.configList as android.content.Context) }
        try { model.nativePrimaryTextColor?.let { nativePrimaryTextColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        model.nativeBodyTextSize?.let { nativeBodyTextSize = aT.d(it, this.configList as android.content.Context) }
        try { model.nativeBodyTextColor?.let { nativeBodyTextColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}

        model.nativeMediaWidth?.let { nativeMediaWidth = aT.d(it, this.configList as android.content.Context) }
        model.nativeMediaHeight?.let { nativeMediaHeight = aT.d(it, this.configList as android.content.Context) }
        model.nativeMediaRadius?.let { nativeMediaRadius = aT.d(it, this.configList as android.content.Context) }
        try { model.nativeMediaBgColor?.let { nativeMediaBgColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        model.nativeMediaCornerTopLeft?.let { nativeMediaCornerTopLeft = aT.d(it, this.configList as android.content.Context) }
        model.nativeMediaCornerTopRight?.let { nativeMediaCornerTopRight = aT.d(it, this.configList as android.content.Context) }
        model.nativeMediaCornerBottomLeft?.let { nativeMediaCornerBottomLeft = aT.d(it, this.configList as android.content.Context) }
        model.nativeMediaCornerBottomRight?.let { nativeMediaCornerBottomRight = aT.d(it, this.configList as android.content.Context) }
        model.nativeMediaMarginLeft?.let { nativeMediaMarginLeft = aT.d(it, this.configList as android.content.Context) }
        model.nativeMediaMarginRight?.let { nativeMediaMarginRight = aT.d(it, this.configList as android.content.Context) }
        model.nativeMediaMarginTop?.let { nativeMediaMarginTop = aT.d(it, this.configList as android.content.Context) }
        model.nativeMediaMarginBottom?.let { nativeMediaMarginBottom = aT.d(it, this.configList as android.content.Context) }

        model.nativeAdBadgeWidth?.let { nativeAdBadgeWidth = aT.d(it, this.configList as android.content.Context) }
        model.nativeAdBadgeHeight?.let { nativeAdBadgeHeight = aT.d(it, this.configList as android.content.Context) }
        try { model.nativeAdBadgeBgColor?.let { nativeAdBadgeBgColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        try { model.nativeAdBadgeTextColor?.let { nativeAdBadgeTextColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        model.nativeAdBadgeTextSize?.let { nativeAdBadgeTextSize = aT.d(it, this.configList as android.content.Context) }
        model.nativeAdBadgeCornerTopLeft?.let { nativeAdBadgeCornerTopLeft = aT.d(it, this.configList as android.content.Context) }
        model.nativeAdBadgeCornerTopRight?.let { nativeAdBadgeCornerTopRight = aT.d(it, this.configList as android.content.Context) }
        model.nativeAdBadgeCornerBottomLeft?.let { nativeAdBadgeCornerBottomLeft = aT.d(it, this.configList as android.content.Context) }
        model.nativeAdBadgeCornerBottomRight?.let { nativeAdBadgeCornerBottomRight = aT.d(it, this.configList as android.content.Context) }
        model.nativeAdBadgeMarginTop?.let { nativeAdBadgeMarginTop = aT.d(it, this.configList as android.content.Context) }
        model.nativeAdBadgeMarginBottom?.let { nativeAdBadgeMarginBottom = aT.d(it, this.configList as android.content.Context) }
        model.nativeAdBadgeMarginRight?.let { nativeAdBadgeMarginRight = aT.d(it, this.configList as android.content.Context) }
        model.nativeAdBadgeMarginLeft?.let { nativeAdBadgeMarginLeft = aT.d(it, this.configList as android.content.Context) }

        val formatResult = this.requestInfo as FormatAdIdConfig
        // The format default is chosen from the model's adType. An adType set by the tier further
        // down changes the place class that gets built, but not which format default was used
        // here.
        val adFormatData = when (adType) {
            BannerAdType -> formatResult.banner
            AppOpenAdType -> formatResult.appOpen
            InterstitialAdType -> formatResult.primaryFullScreen
            NativeAdType -> {
                // Native places with these five templates use the grouped ids. Every other
                // template uses the default native ids.
                if (placeType in setOf(AlphaTemplate, GammaTemplate, BetaTemplate, EpsilonTemplate, DeltaTemplate)) formatResult.nativeGrouped else formatResult.nativeDefault
            }
            RewardedAdType -> formatResult.secondaryFullScreen
            RewardedInterstitialAdType -> formatResult.tertiaryFullScreen
            NoAdType -> null
            else -> throw NoWhenBranchMatchedException()
        }

        // Blank format ids are skipped, so adId, adIdV2 and adIdV3 keep their empty placeholders
        // when no source supplies a value.
        if (adFormatData != null) {
            val tempAdId = adFormatData.adId as String?
            val tempAdIdV2 = adFormatData.adIdV2 as String?
            val tempAdIdV3 = adFormatData.adIdV3 as String?
            if (tempAdId != null && !tempAdId.isBlank()) adId = AdId(tempAdId)
            if (tempAdIdV2 != null && !tempAdIdV2.isBlank()) adIdV2 = AdIdV2(tempAdIdV2)
            if (tempAdIdV3 != null && !tempAdIdV3.isBlank()) adIdV3 = AdIdV3(tempAdIdV3)
        }

        // Non-blank model ids replace the format defaults. A null or blank id leaves the earlier
        // value in place.
        model.adId.let { if (!it.isNullOrBlank()) adId = AdId(it) }
        model.adIdV2.let { if (!it.isNullOrBlank()) adIdV2 = AdIdV2(it) }
        model.adIdV3.let { if (!it.isNullOrBlank()) adIdV3 = AdIdV3(it) }

        // Tier values are applied last, so they win over both the model and the defaults. Example:
        // model adId "A" with tier adId "" keeps "A", because blank is ignored; with tier adId "B"
        // the result is "B".
        if (selectedTier != null) {
            selectedTier.adId.let { if (!it.isNullOrBlank()) adId = AdId(it) }
            selectedTier.adIdV2.let { if (!it.isNullOrBlank()) adIdV2 = AdIdV2(it) }
            selectedTier.adIdV3.let { if (!it.isNullOrBlank()) adIdV3 = AdIdV3(it) }

            selectedTier.level?.let { level = it }
            selectedTier.levelInOrder?.let { levelInOrder = it }
            selectedTier.adType?.let { adType = AdType.fromValue(it) }
            selectedTier.isEnable?.let { isEnable = it }
            selectedTier.isAutoLoadAfterDismiss?.let { isAutoLoadAfterDismiss = it }
            selectedTier.isIgnoreInterval?.let { isIgnoreInterval = it }

            selectedTier.marginLeft?.let { marginLeft = aT.d(it, this.configList as android.content.Context) }
            selectedTier.marginRight?.let { marginRight = aT.d(it, this.configList as android.content.Context) }
            selectedTier.marginTop?.let { marginTop = aT.d(it, this.configList as android.content.Context) }
            selectedTier.marginBottom?.let { marginBottom = aT.d(it, this.configList as android.content.Context) }

            selectedTier.appOpenDelayBeforeShowMillis?.let { appOpenDelayBeforeShowMillis = it.toLong() }
            selectedTier.bannerType?.let { bannerType = BannerType.fromValue(it) }
            selectedTier.bannerCollapsiblePosition?.let { bannerCollapsiblePosition = it }
            selectedTier.bannerInlineMaxHeight?.let { bannerInlineMaxHeight = it.toInt() }
            selectedTier.bannerCollapsibleIsShowOnlyOnce?.let { bannerCollapsibleIsShowOnlyOnce = it }
            selectedTier.bannerCollapsibleDelayBeforeShowMillis?.let { bannerCollapsibleDelayBeforeShowMillis = it.toLong() }

            selectedTier.nativeMediaAspectRatio?.let { nativeMediaAspectRatio = MediaAspectRatio.fromValue(it) }

            selectedTier.nativeBgColor?.let { try { nativeBgColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeBgShadowElevation?.let { nativeBgShadowElevation = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeBgRadius?.let { nativeBgRadius = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeCornerTopLeft?.let { nativeCornerTopLeft = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeCornerTopRight?.let { nativeCornerTopRight = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeCornerBottomLeft?.let { nativeCornerBottomLeft = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeCornerBottomRight?.let { nativeCornerBottomRight = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeStrokeWidth?.let { nativeStrokeWidth = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeStrokeColor?.let { try { nativeStrokeColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeIconSize?.let { nativeIconSize = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeIconRadius?.let { nativeIconRadius = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeCtaBgColor?.let { try { nativeCtaBgColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeCtaTextColor?.let { try { nativeCtaTextColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeCtaMinHeight?.let { nativeCtaMinHeight = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeCtaTextSize?.let { nativeCtaTextSize = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeCtaRadius?.let { nativeCtaRadius = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeCtaStrokeWidth?.let { nativeCtaStrokeWidth = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeCtaStrokeColor?.let { try { nativeCtaStrokeColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeCtaAllCaps?.let { nativeCtaAllCaps = it }
            selectedTier.nativePrimaryTextSize?.let { nativePrimaryTextSize = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativePrimaryTextColor?.let { try { nativePrimaryTextColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeBodyTextSize?.let { nativeBodyTextSize = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeBodyTextColor?.let { try { nativeBodyTextColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }

            selectedTier.nativeMediaWidth?.let { nativeMediaWidth = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeMediaHeight?.let { nativeMediaHeight = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeMediaRadius?.let { nativeMediaRadius = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeMediaBgColor?.let { try { nativeMediaBgColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeMediaCornerTopLeft?.let { nativeMediaCornerTopLeft = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeMediaCornerTopRight?.let { nativeMediaCornerTopRight = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeMediaCornerBottomLeft?.let { nativeMediaCornerBottomLeft = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeMediaCornerBottomRight?.let { nativeMediaCornerBottomRight = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeMediaMarginLeft?.let { nativeMediaMarginLeft = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeMediaMarginRight?.let { nativeMediaMarginRight = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeMediaMarginTop?.let { nativeMediaMarginTop = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeMediaMarginBottom?.let { nativeMediaMarginBottom = aT.d(it, this.configList as android.content.Context) }

            selectedTier.nativeAdBadgeWidth?.let { nativeAdBadgeWidth = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeAdBadgeHeight?.let { nativeAdBadgeHeight = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeAdBadgeBgColor?.let { try { nativeAdBadgeBgColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeAdBadgeTextColor?.let { try { nativeAdBadgeTextColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeAdBadgeTextSize?.let { nativeAdBadgeTextSize = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeAdBadgeCornerTopLeft?.let { nativeAdBadgeCornerTopLeft = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeAdBadgeCornerTopRight?.let { nativeAdBadgeCornerTopRight = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeAdBadgeCornerBottomLeft?.let { nativeAdBadgeCornerBottomLeft = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeAdBadgeCornerBottomRight?.let { nativeAdBadgeCornerBottomRight = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeAdBadgeMarginTop?.let { nativeAdBadgeMarginTop = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeAdBadgeMarginBottom?.let { nativeAdBadgeMarginBottom = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeAdBadgeMarginRight?.let { nativeAdBadgeMarginRight = aT.d(it, this.configList as android.content.Context) }
            selectedTier.nativeAdBadgeMarginLeft?.let { nativeAdBadgeMarginLeft = aT.d(it, this.configList as android.content.Context) }
        }

        // The place class follows the final adType. Only native places receive the styling values,
        // and only banner and app-open places receive their own timing fields.
        val adConfig: AdPlace = when (adType) {
            // The trailing number tells the three full-screen types apart: 0 for primary, 1 for
            // secondary, 2 for tertiary.
            RewardedAdType -> FullScreenAdPlace(name, level, levelInOrder, adId, adIdV2, adIdV3, isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval, 1)
            RewardedInterstitialAdType -> FullScreenAdPlace(name, level, levelInOrder, adId, adIdV2, adIdV3, isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval, 2)
            InterstitialAdType -> FullScreenAdPlace(name, level, levelInOrder, adId, adIdV2, adIdV3, isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval, 0)
            NativeAdType -> NativeAdPlace(
                placeType, nativeMediaAspectRatio, nativeBgColor, nativeBgShadowElevation, nativeBgRadius,
                nativeCornerTopLeft, nativeCornerTopRight, nativeCornerBottomLeft, nativeCornerBottomRight,
                nativeStrokeWidth, nativeStrokeColor, nativeIconSize, nativeIconRadius, nativeCtaBgColor,
                nativeCtaTextColor, nativeCtaMinHeight, nativeCtaTextSize, nativeCtaRadius, nativeCtaStrokeWidth,
                nativeCtaStrokeColor, nativeCtaAllCaps, nativePrimaryTextSize, nativePrimaryTextColor,
                nativeBodyTextSize, nativeBodyTextColor, nativeMediaWidth, nativeMediaHeight, nativeMediaBgColor,
                nativeMediaRadius, nativeMediaCornerTopLeft, nativeMediaCornerTopRight, nativeMediaCornerBottomLeft,
                nativeMediaCornerBottomRight, nativeMediaMarginLeft, nativeMediaMarginRight, nativeMediaMarginTop,
                nativeMediaMarginBottom, nativeAdBadgeWidth, nativeAdBadgeHeight, nativeAdBadgeBgColor,
                nativeAdBadgeTextColor, nativeAdBadgeTextSize, nativeAdBadgeCornerTopLeft, nativeAdBadgeCornerTopRight,
                nativeAdBadgeCornerBottomLeft, nativeAdBadgeCornerBottomRight, nativeAdBadgeMarginTop,
                nativeAdBadgeMarginBottom, nativeAdBadgeMarginRight, nativeAdBadgeMarginLeft, marginLeft,
                marginRight, marginTop, marginBottom, name, level, levelInOrder, adId, adIdV2, adIdV3,
                isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval
            )
            BannerAdType -> BannerAdPlace(
                bannerType, bannerInlineMaxHeight, bannerCollapsiblePosition, bannerCollapsibleIsShowOnlyOnce,
                bannerCollapsibleDelayBeforeShowMillis, marginLeft, marginRight, marginTop, marginBottom,
                name, level, levelInOrder, adId, adIdV2, adIdV3, isEnable, adType, isAutoLoadAfterDismiss,
                isIgnoreInterval
            )
            AppOpenAdType -> AppOpenAdPlace(
                appOpenDelayBeforeShowMillis, name, level, levelInOrder, adId, adIdV2, adIdV3,
                isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval
            )
            // With no ad type, every resolved value is discarded.
            NoAdType -> EmptyAdPlace(0)
            else -> throw NoWhenBranchMatchedException()
        }
        return adConfig
    }

    /**
     * Fields used by buildAdPlaceConfig: context, country tier, native UI defaults and per-format
     * ad ids.
     */
    constructor(applicationContext: android.content.Context, countryTier: CountryTier, configNativeUiDefault: NativeUiDefaults, configFormatAdId: FormatAdIdConfig) {
        this.configList = applicationContext
        this.adDetails = countryTier
        this.pendingList = configNativeUiDefault
        this.requestInfo = configFormatAdId
    }
}
