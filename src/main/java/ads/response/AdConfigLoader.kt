/*
 * Turns one remote AdPlaceModel into a typed AdPlace (full-screen, native, banner, app-open or
 * empty) by layering values from several sources. buildAdPlaceConfig first picks an override
 * model: a nested model found by reflection under the lowercased country code, or else the tier1,
 * tier2 or tier3 model matching the injected CountryTier. Native styling starts from the
 * NativeUiDefaults style for the resolved template, then is overwritten by the base model and then
 * by the override model. Unit ids come from FormatAdIdConfig, then the base model, then the
 * override. The four fields are set once in the constructor and only read afterwards.
 */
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
import app.util.Dimensions

/**
 * Builds the app's ad places from the remote config, for the context, the device's country tier,
 * the native templates' defaults and the formats' unit ids.
 */
class AdConfigLoader {
    /**
     * Unit-id source for each ad format. It is read only when the base ad type is not NoAdType,
     * and its ids rank below any non-blank id in the base model or the override model.
     */
    @JvmField
    val formatAdIds: FormatAdIdConfig
    /**
     * Passed to Analytics.countryCode and to every Dimensions.toPx call, so the country lookup and
     * every converted dimension depend on it.
     */
    @JvmField
    val context: android.content.Context
    /**
     * Per-template style defaults. A style that is null leaves every native UI value null until
     * the base model or the override sets it.
     */
    @JvmField
    val nativeUiDefaults: NativeUiDefaults
    /**
     * Fixed at construction, so one loader resolves every place against the same tier. It is
     * consulted only when no country-named override is found.
     */
    @JvmField
    val countryTier: CountryTier

    /**
     * Resolves one AdPlaceModel into an AdPlace. The steps run in a fixed order because later
     * assignments overwrite earlier ones: pick the override model, resolve the template, load
     * template defaults, apply base-model values, look up format ids, apply base-model ids, apply
     * every override value, and build the place for the final adType. It throws
     * NoWhenBranchMatchedException when the template or ad type falls outside the listed cases.
     * Reflection failures and color-parse failures are swallowed instead.
     */
    fun buildAdPlaceConfig(model: AdPlaceModel): AdPlace {
        // The three tier models are read up front but used only in the fallback below, when no
        // country-named override exists.
        val tier1 = model.tier1
        val tier2 = model.tier2
        val tier3 = model.tier3
        // Locale.ROOT keeps the match independent of the device locale. For example, "IT"
        // lowercases to "it" here, but a Turkish default locale would give a dotless ı, and no
        // property name would match.
        val tierName = Analytics.countryCode(context).lowercase(java.util.Locale.ROOT)
        // Stays null when no property matches, when the matching property holds null, or when
        // anything in the reflective lookup throws.
        var selectedTierConfig: com.elnetra.base.config.remote.model.adplaces.AdPlaceModel? = null
        // Every exception is caught here, so a failed lookup falls back to the tier models. This
        // includes the ClassCastException thrown when a property with the matching name is not an
        // AdPlaceModel.
        try {
            // A country-specific config is looked up by property name.
            val element = AdPlaceModel::class.memberProperties.firstOrNull {
                it.name == tierName
            }
            selectedTierConfig = if (element != null) {
                // Reads the property from the same model instance being resolved, so the override
                // is a nested model of this place and not a separate place.
                element.getter.call(model) as com.elnetra.base.config.remote.model.adplaces.AdPlaceModel?
            } else {
                null
            }
        } catch (e: Exception) {
        }

        // A non-null country-named override always wins. The tier1, tier2 and tier3 models are
        // consulted only when it is null.
        var selectedTier: com.elnetra.base.config.remote.model.adplaces.AdPlaceModel? = selectedTierConfig
        if (selectedTier == null) {
            // At most one branch applies, chosen by the runtime type of countryTier. If that
            // tier's model is null, the result stays null rather than trying another tier. A
            // CountryTier that is none of the three also leaves it null.
            if (countryTier is TierOne && tier1 != null) {
                selectedTier = tier1
            } else if (countryTier is TierTwo && tier2 != null) {
                selectedTier = tier2
            } else if (countryTier is TierThree && tier3 != null) {
                selectedTier = tier3
            }
        }

        // The template is resolved for every ad type, not only native ones, because the style
        // lookup below runs unconditionally. A missing base value still goes through fromValue.
        var placeType = NativeTemplateType.fromValue(model.nativeTemplateType ?: "")
        // Only the override's template can replace the base one, and only when it is non-null.
        // Example: base template Alpha with override template Mu gives Mu's default styles, and Mu
        // also decides the native format-id group below.
        selectedTier?.let { tier ->
            tier.nativeTemplateType?.let {
                placeType = NativeTemplateType.fromValue(it)
            }
        }

        val uiDefaults = nativeUiDefaults
        // Maps each of the seventeen templates to its default style. Whatever fromValue returns
        // must be one of them, or the method throws before any place is built, even a banner or
        // app-open place. A new NativeTemplateType value needs a branch here.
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

        // Each native UI value starts from the template style, or is null when that style is null.
        // These locals are then overwritten first by the base model and then by the override
        // model, so the last non-null source wins.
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
        // The outer margins are also passed to BannerAdPlace, so banner places inherit them from
        // the resolved template's style unless the base model or the override sets them.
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

        // The name comes only from the base model. The override model cannot rename a place,
        // although it can change level and levelInOrder.
        var name = model.name ?: ""
        var level = model.level ?: ""
        var levelInOrder = model.levelInOrder ?: ""
        // Each unit id changes only when a later source supplies a non-blank string. The sources
        // run in this order: format config, base model, override model.
        var adId = AdId("")
        var adIdV2 = AdIdV2("")
        var adIdV3 = AdIdV3("")

        // This base adType decides which format ids are looked up. The override's adType is
        // applied later, so it changes the kind of place built but not which format ids were
        // chosen.
        var adType = AdType.fromValue(model.adType ?: "")
        // Defaults when the base model leaves a flag null: enabled, auto-load after dismiss on,
        // interval not ignored.
        var isEnable = model.isEnable ?: true
        var isAutoLoadAfterDismiss = model.isAutoLoadAfterDismiss ?: true
        var isIgnoreInterval = model.isIgnoreInterval ?: false

        // The aspect ratio is not taken from the template style. It comes from the base model and
        // can be replaced by the override.
        var nativeMediaAspectRatio = MediaAspectRatio.fromValue(model.nativeMediaAspectRatio ?: "")
        // Defaults to 200 ms when the base model has no value. The value is not passed through
        // Dimensions.toPx, only converted with toLong.
        var appOpenDelayBeforeShowMillis = (model.appOpenDelayBeforeShowMillis?.toLong() ?: 200L).toLong()
        var bannerType = BannerType.fromValue(model.bannerType ?: "")
        // Defaults to 0 when absent. Like the other banner values, it is stored without
        // Dimensions.toPx, so it stays in the model's own unit.
        var bannerInlineMaxHeight = (model.bannerInlineMaxHeight ?: 0).toInt()
        // Kept nullable with no default. Only a non-null override value replaces it.
        var bannerCollapsiblePosition = model.bannerCollapsiblePosition
        // Defaults to true when absent, and the collapsible delay on the next line defaults to 0
        // ms.
        var bannerCollapsibleIsShowOnlyOnce = model.bannerCollapsibleIsShowOnlyOnce ?: true
        var bannerCollapsibleDelayBeforeShowMillis = (model.bannerCollapsibleDelayBeforeShowMillis?.toLong() ?: 0L).toLong()

        // Model values override template defaults only when present. Each dimension is converted
        // through Dimensions.toPx with the context.
        model.marginLeft?.let { marginLeft = Dimensions.toPx(it, context) }
        model.marginRight?.let { marginRight = Dimensions.toPx(it, context) }
        model.marginTop?.let { marginTop = Dimensions.toPx(it, context) }
        model.marginBottom?.let { marginBottom = Dimensions.toPx(it, context) }

        // A string that parseColor rejects throws IllegalArgumentException, which is caught, so
        // the template's color stays. For example, "#FF0000" replaces it with opaque red, while
        // "#F00" is rejected, since parseColor accepts only #RRGGBB, #AARRGGBB or a known color
        // name.
        try { model.nativeBgColor?.let { nativeBgColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        model.nativeBgShadowElevation?.let { nativeBgShadowElevation = Dimensions.toPx(it, context) }
        model.nativeBgRadius?.let { nativeBgRadius = Dimensions.toPx(it, context) }
        model.nativeCornerTopLeft?.let { nativeCornerTopLeft = Dimensions.toPx(it, context) }
        model.nativeCornerTopRight?.let { nativeCornerTopRight = Dimensions.toPx(it, context) }
        model.nativeCornerBottomLeft?.let { nativeCornerBottomLeft = Dimensions.toPx(it, context) }
        model.nativeCornerBottomRight?.let { nativeCornerBottomRight = Dimensions.toPx(it, context) }
        model.nativeStrokeWidth?.let { nativeStrokeWidth = Dimensions.toPx(it, context) }
        try { model.nativeStrokeColor?.let { nativeStrokeColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        model.nativeIconSize?.let { nativeIconSize = Dimensions.toPx(it, context) }
        model.nativeIconRadius?.let { nativeIconRadius = Dimensions.toPx(it, context) }
        try { model.nativeCtaBgColor?.let { nativeCtaBgColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        try { model.nativeCtaTextColor?.let { nativeCtaTextColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        model.nativeCtaMinHeight?.let { nativeCtaMinHeight = Dimensions.toPx(it, context) }
        model.nativeCtaTextSize?.let { nativeCtaTextSize = Dimensions.toPx(it, context) }
        model.nativeCtaRadius?.let { nativeCtaRadius = Dimensions.toPx(it, context) }
        model.nativeCtaStrokeWidth?.let { nativeCtaStrokeWidth = Dimensions.toPx(it, context) }
        try { model.nativeCtaStrokeColor?.let { nativeCtaStrokeColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        // A boolean, taken as is with no conversion, unlike the dimension and color values around
        // it.
        model.nativeCtaAllCaps?.let { nativeCtaAllCaps = it }
        model.nativePrimaryTextSize?.let { nativePrimaryTextSize = Dimensions.toPx(it, context) }
        try { model.nativePrimaryTextColor?.let { nativePrimaryTextColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        model.nativeBodyTextSize?.let { nativeBodyTextSize = Dimensions.toPx(it, context) }
        try { model.nativeBodyTextColor?.let { nativeBodyTextColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}

        // Width and height are converted independently of each other and of
        // nativeMediaAspectRatio. Nothing here derives one from another.
        model.nativeMediaWidth?.let { nativeMediaWidth = Dimensions.toPx(it, context) }
        model.nativeMediaHeight?.let { nativeMediaHeight = Dimensions.toPx(it, context) }
        model.nativeMediaRadius?.let { nativeMediaRadius = Dimensions.toPx(it, context) }
        try { model.nativeMediaBgColor?.let { nativeMediaBgColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        model.nativeMediaCornerTopLeft?.let { nativeMediaCornerTopLeft = Dimensions.toPx(it, context) }
        model.nativeMediaCornerTopRight?.let { nativeMediaCornerTopRight = Dimensions.toPx(it, context) }
        model.nativeMediaCornerBottomLeft?.let { nativeMediaCornerBottomLeft = Dimensions.toPx(it, context) }
        model.nativeMediaCornerBottomRight?.let { nativeMediaCornerBottomRight = Dimensions.toPx(it, context) }
        model.nativeMediaMarginLeft?.let { nativeMediaMarginLeft = Dimensions.toPx(it, context) }
        model.nativeMediaMarginRight?.let { nativeMediaMarginRight = Dimensions.toPx(it, context) }
        model.nativeMediaMarginTop?.let { nativeMediaMarginTop = Dimensions.toPx(it, context) }
        model.nativeMediaMarginBottom?.let { nativeMediaMarginBottom = Dimensions.toPx(it, context) }

        model.nativeAdBadgeWidth?.let { nativeAdBadgeWidth = Dimensions.toPx(it, context) }
        model.nativeAdBadgeHeight?.let { nativeAdBadgeHeight = Dimensions.toPx(it, context) }
        try { model.nativeAdBadgeBgColor?.let { nativeAdBadgeBgColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        try { model.nativeAdBadgeTextColor?.let { nativeAdBadgeTextColor = android.graphics.Color.parseColor(it) } } catch (e: Exception) {}
        model.nativeAdBadgeTextSize?.let { nativeAdBadgeTextSize = Dimensions.toPx(it, context) }
        model.nativeAdBadgeCornerTopLeft?.let { nativeAdBadgeCornerTopLeft = Dimensions.toPx(it, context) }
        model.nativeAdBadgeCornerTopRight?.let { nativeAdBadgeCornerTopRight = Dimensions.toPx(it, context) }
        model.nativeAdBadgeCornerBottomLeft?.let { nativeAdBadgeCornerBottomLeft = Dimensions.toPx(it, context) }
        model.nativeAdBadgeCornerBottomRight?.let { nativeAdBadgeCornerBottomRight = Dimensions.toPx(it, context) }
        model.nativeAdBadgeMarginTop?.let { nativeAdBadgeMarginTop = Dimensions.toPx(it, context) }
        model.nativeAdBadgeMarginBottom?.let { nativeAdBadgeMarginBottom = Dimensions.toPx(it, context) }
        model.nativeAdBadgeMarginRight?.let { nativeAdBadgeMarginRight = Dimensions.toPx(it, context) }
        model.nativeAdBadgeMarginLeft?.let { nativeAdBadgeMarginLeft = Dimensions.toPx(it, context) }

        // Read only when adType is not NoAdType, since that branch yields null and skips the id
        // copy below.
        val formatResult = formatAdIds
        val adFormatData = when (adType) {
            BannerAdType -> formatResult.banner
            AppOpenAdType -> formatResult.appOpen
            InterstitialAdType -> formatResult.primaryFullScreen
            NativeAdType -> {
                // Five templates share the grouped native ids, and every other template uses
                // nativeDefault. Example: BetaTemplate reads nativeGrouped, while MuTemplate reads
                // nativeDefault.
                if (placeType in setOf(AlphaTemplate, GammaTemplate, BetaTemplate, EpsilonTemplate, DeltaTemplate)) formatResult.nativeGrouped else formatResult.nativeDefault
            }
            RewardedAdType -> formatResult.secondaryFullScreen
            RewardedInterstitialAdType -> formatResult.tertiaryFullScreen
            // NoAdType yields no format ids, so the ids stay unchanged until the base model or the
            // override sets them. An ad type outside the seven listed throws.
            NoAdType -> null
            else -> throw NoWhenBranchMatchedException()
        }

        if (adFormatData != null) {
            // Each of the three format ids is applied only when non-blank, so a blank one keeps
            // the previous value.
            val tempAdId = adFormatData.adId as String?
            val tempAdIdV2 = adFormatData.adIdV2 as String?
            val tempAdIdV3 = adFormatData.adIdV3 as String?
            if (tempAdId != null && !tempAdId.isBlank()) adId = AdId(tempAdId)
            if (tempAdIdV2 != null && !tempAdIdV2.isBlank()) adIdV2 = AdIdV2(tempAdIdV2)
            if (tempAdIdV3 != null && !tempAdIdV3.isBlank()) adIdV3 = AdIdV3(tempAdIdV3)
        }

        // Base-model ids beat format ids. Example: a format banner id "unit-a" with base id
        // "unit-b" gives "unit-b", while a blank base id keeps "unit-a".
        model.adId.let { if (!it.isNullOrBlank()) adId = AdId(it) }
        model.adIdV2.let { if (!it.isNullOrBlank()) adIdV2 = AdIdV2(it) }
        model.adIdV3.let { if (!it.isNullOrBlank()) adIdV3 = AdIdV3(it) }

        // Every override value is applied after all base-model values, so any non-null override
        // field wins. Null fields keep the base-model or template value.
        if (selectedTier != null) {
            // Override ids come last and beat both format and base ids. Continuing the example, an
            // override id "unit-c" gives "unit-c".
            selectedTier.adId.let { if (!it.isNullOrBlank()) adId = AdId(it) }
            selectedTier.adIdV2.let { if (!it.isNullOrBlank()) adIdV2 = AdIdV2(it) }
            selectedTier.adIdV3.let { if (!it.isNullOrBlank()) adIdV3 = AdIdV3(it) }

            selectedTier.level?.let { level = it }
            selectedTier.levelInOrder?.let { levelInOrder = it }
            // Changing adType here picks which AdPlace class is built below, while the format ids
            // were already chosen from the base adType. For example, a base Banner with an
            // override Native builds a NativeAdPlace that carries the banner format ids, unless an
            // id is set explicitly.
            selectedTier.adType?.let { adType = AdType.fromValue(it) }
            selectedTier.isEnable?.let { isEnable = it }
            selectedTier.isAutoLoadAfterDismiss?.let { isAutoLoadAfterDismiss = it }
            selectedTier.isIgnoreInterval?.let { isIgnoreInterval = it }

            // Override margins are converted the same way as base margins and replace both the
            // template and base values.
            selectedTier.marginLeft?.let { marginLeft = Dimensions.toPx(it, context) }
            selectedTier.marginRight?.let { marginRight = Dimensions.toPx(it, context) }
            selectedTier.marginTop?.let { marginTop = Dimensions.toPx(it, context) }
            selectedTier.marginBottom?.let { marginBottom = Dimensions.toPx(it, context) }

            // Override banner and app-open values replace the base values directly. None of them
            // goes through Dimensions.toPx; they are only narrowed with toLong or toInt.
            selectedTier.appOpenDelayBeforeShowMillis?.let { appOpenDelayBeforeShowMillis = it.toLong() }
            selectedTier.bannerType?.let { bannerType = BannerType.fromValue(it) }
            selectedTier.bannerCollapsiblePosition?.let { bannerCollapsiblePosition = it }
            selectedTier.bannerInlineMaxHeight?.let { bannerInlineMaxHeight = it.toInt() }
            selectedTier.bannerCollapsibleIsShowOnlyOnce?.let { bannerCollapsibleIsShowOnlyOnce = it }
            selectedTier.bannerCollapsibleDelayBeforeShowMillis?.let { bannerCollapsibleDelayBeforeShowMillis = it.toLong() }

            selectedTier.nativeMediaAspectRatio?.let { nativeMediaAspectRatio = MediaAspectRatio.fromValue(it) }

            // Same color rule as for the base model: a rejected string keeps the previous value,
            // which here may already be the base model's color rather than the template's.
            selectedTier.nativeBgColor?.let { try { nativeBgColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeBgShadowElevation?.let { nativeBgShadowElevation = Dimensions.toPx(it, context) }
            selectedTier.nativeBgRadius?.let { nativeBgRadius = Dimensions.toPx(it, context) }
            selectedTier.nativeCornerTopLeft?.let { nativeCornerTopLeft = Dimensions.toPx(it, context) }
            selectedTier.nativeCornerTopRight?.let { nativeCornerTopRight = Dimensions.toPx(it, context) }
            selectedTier.nativeCornerBottomLeft?.let { nativeCornerBottomLeft = Dimensions.toPx(it, context) }
            selectedTier.nativeCornerBottomRight?.let { nativeCornerBottomRight = Dimensions.toPx(it, context) }
            selectedTier.nativeStrokeWidth?.let { nativeStrokeWidth = Dimensions.toPx(it, context) }
            selectedTier.nativeStrokeColor?.let { try { nativeStrokeColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeIconSize?.let { nativeIconSize = Dimensions.toPx(it, context) }
            selectedTier.nativeIconRadius?.let { nativeIconRadius = Dimensions.toPx(it, context) }
            selectedTier.nativeCtaBgColor?.let { try { nativeCtaBgColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeCtaTextColor?.let { try { nativeCtaTextColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeCtaMinHeight?.let { nativeCtaMinHeight = Dimensions.toPx(it, context) }
            selectedTier.nativeCtaTextSize?.let { nativeCtaTextSize = Dimensions.toPx(it, context) }
            selectedTier.nativeCtaRadius?.let { nativeCtaRadius = Dimensions.toPx(it, context) }
            selectedTier.nativeCtaStrokeWidth?.let { nativeCtaStrokeWidth = Dimensions.toPx(it, context) }
            selectedTier.nativeCtaStrokeColor?.let { try { nativeCtaStrokeColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeCtaAllCaps?.let { nativeCtaAllCaps = it }
            selectedTier.nativePrimaryTextSize?.let { nativePrimaryTextSize = Dimensions.toPx(it, context) }
            selectedTier.nativePrimaryTextColor?.let { try { nativePrimaryTextColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeBodyTextSize?.let { nativeBodyTextSize = Dimensions.toPx(it, context) }
            selectedTier.nativeBodyTextColor?.let { try { nativeBodyTextColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }

            selectedTier.nativeMediaWidth?.let { nativeMediaWidth = Dimensions.toPx(it, context) }
            selectedTier.nativeMediaHeight?.let { nativeMediaHeight = Dimensions.toPx(it, context) }
            selectedTier.nativeMediaRadius?.let { nativeMediaRadius = Dimensions.toPx(it, context) }
            selectedTier.nativeMediaBgColor?.let { try { nativeMediaBgColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeMediaCornerTopLeft?.let { nativeMediaCornerTopLeft = Dimensions.toPx(it, context) }
            selectedTier.nativeMediaCornerTopRight?.let { nativeMediaCornerTopRight = Dimensions.toPx(it, context) }
            selectedTier.nativeMediaCornerBottomLeft?.let { nativeMediaCornerBottomLeft = Dimensions.toPx(it, context) }
            selectedTier.nativeMediaCornerBottomRight?.let { nativeMediaCornerBottomRight = Dimensions.toPx(it, context) }
            selectedTier.nativeMediaMarginLeft?.let { nativeMediaMarginLeft = Dimensions.toPx(it, context) }
            selectedTier.nativeMediaMarginRight?.let { nativeMediaMarginRight = Dimensions.toPx(it, context) }
            selectedTier.nativeMediaMarginTop?.let { nativeMediaMarginTop = Dimensions.toPx(it, context) }
            selectedTier.nativeMediaMarginBottom?.let { nativeMediaMarginBottom = Dimensions.toPx(it, context) }

            selectedTier.nativeAdBadgeWidth?.let { nativeAdBadgeWidth = Dimensions.toPx(it, context) }
            selectedTier.nativeAdBadgeHeight?.let { nativeAdBadgeHeight = Dimensions.toPx(it, context) }
            selectedTier.nativeAdBadgeBgColor?.let { try { nativeAdBadgeBgColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeAdBadgeTextColor?.let { try { nativeAdBadgeTextColor = android.graphics.Color.parseColor(it) } catch (e: Exception) {} }
            selectedTier.nativeAdBadgeTextSize?.let { nativeAdBadgeTextSize = Dimensions.toPx(it, context) }
            selectedTier.nativeAdBadgeCornerTopLeft?.let { nativeAdBadgeCornerTopLeft = Dimensions.toPx(it, context) }
            selectedTier.nativeAdBadgeCornerTopRight?.let { nativeAdBadgeCornerTopRight = Dimensions.toPx(it, context) }
            selectedTier.nativeAdBadgeCornerBottomLeft?.let { nativeAdBadgeCornerBottomLeft = Dimensions.toPx(it, context) }
            selectedTier.nativeAdBadgeCornerBottomRight?.let { nativeAdBadgeCornerBottomRight = Dimensions.toPx(it, context) }
            selectedTier.nativeAdBadgeMarginTop?.let { nativeAdBadgeMarginTop = Dimensions.toPx(it, context) }
            selectedTier.nativeAdBadgeMarginBottom?.let { nativeAdBadgeMarginBottom = Dimensions.toPx(it, context) }
            selectedTier.nativeAdBadgeMarginRight?.let { nativeAdBadgeMarginRight = Dimensions.toPx(it, context) }
            selectedTier.nativeAdBadgeMarginLeft?.let { nativeAdBadgeMarginLeft = Dimensions.toPx(it, context) }
        }

        // The kind of place is chosen from the final adType, after any override. Name, level, ids
        // and the three flags are passed to every kind except the empty place.
        val adConfig: AdPlace = when (adType) {
            // The last argument is 1 for rewarded, 2 for rewarded interstitial and 0 for
            // interstitial. It is the only value that differs between the three full-screen places
            // built here.
            RewardedAdType -> FullScreenAdPlace(name, level, levelInOrder, adId, adIdV2, adIdV3, isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval, 1)
            RewardedInterstitialAdType -> FullScreenAdPlace(name, level, levelInOrder, adId, adIdV2, adIdV3, isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval, 2)
            InterstitialAdType -> FullScreenAdPlace(name, level, levelInOrder, adId, adIdV2, adIdV3, isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval, 0)
            // Receives every native style value plus the outer margins. All arguments are
            // positional, so their order must match NativeAdPlace's parameter list exactly.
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
            // Banner places get the outer margins, which may come from the native template style,
            // but none of the other native style values.
            BannerAdType -> BannerAdPlace(
                bannerType, bannerInlineMaxHeight, bannerCollapsiblePosition, bannerCollapsibleIsShowOnlyOnce,
                bannerCollapsibleDelayBeforeShowMillis, marginLeft, marginRight, marginTop, marginBottom,
                name, level, levelInOrder, adId, adIdV2, adIdV3, isEnable, adType, isAutoLoadAfterDismiss,
                isIgnoreInterval
            )
            // Only the delay is specific to app-open places. Margins and native style values are
            // not passed.
            AppOpenAdType -> AppOpenAdPlace(
                appOpenDelayBeforeShowMillis, name, level, levelInOrder, adId, adIdV2, adIdV3,
                isEnable, adType, isAutoLoadAfterDismiss, isIgnoreInterval
            )
            // NoAdType discards every resolved value, including ids and flags, and returns
            // EmptyAdPlace(0).
            NoAdType -> EmptyAdPlace(0)
            else -> throw NoWhenBranchMatchedException()
        }
        // Nothing is cached between calls, so each call repeats the country lookup and every
        // conversion for its model.
        return adConfig
    }

    /**
     * The parameters come in a different order from the field declarations. Each is stored as
     * given and only read afterwards.
     */
    constructor(applicationContext: android.content.Context, countryTier: CountryTier, configNativeUiDefault: NativeUiDefaults, configFormatAdId: FormatAdIdConfig) {
        this.context = applicationContext
        this.countryTier = countryTier
        this.nativeUiDefaults = configNativeUiDefault
        this.formatAdIds = configFormatAdId
    }
}
