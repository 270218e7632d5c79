package app.shortcut

import adconfig.AdConfig
import adconfig.AppOpenConfig
import adconfig.BannerConfig
import adconfig.NativeConfig
import adconfig.ReopenConfig
import adconfig.RetryConfig
import adconfig.RewardedConfig
import adconfig.RewardedInterstitialConfig
import adconfig.ConfigState
import adconfig.CountryTierConfig
import adids.FormatAdIdConfig
import adconfig.InterstitialConfig
import adconfig.IntroConfig
import adconfig.LanguageScreenConfig
import adconfig.LanguageConfig
import adconfig.ScheduleConfig
import adconfig.SplashConfig
import android.content.Context
import app.analytics.Analytics
import app.analytics.AnalyticsManager
import com.elnetra.base.config.remote.model.adplaces.AdPlaceModel
import com.squareup.moshi.Types
import app.config.AppConfig
import app.config.SettingsRepository
import app.data.RemoteRepository
import config2.CtaStyle
import config2.ItemBackgroundStyle
import config2.NativeAdConfig
import config2.V2AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import settings.RemoteSettings
import settings.RewardConfig
import tier.CountryTier
import tier.TierOne
import tier.TierThree
import tier.TierTwo

/**
 * The remote config: fetched values over the app's defaults ([AppConfig.defaultSettings]). Each
 * settings group is one JSON value of the remote config.
 */
class AppSettings(
    val context: Context,
    val analytics: AnalyticsManager,
    val remoteConfig: RemoteRepository,
) : SettingsRepository {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** False from the start of a fetch until it completes. */
    @Volatile
    var isFetched = false

    private val state = context.getSharedPreferences("remote_config_state", Context.MODE_PRIVATE)

    /** Completed each time a fetch ends, successful or not. */
    val fetchState = MutableSharedFlow<FetchState>(replay = 1)

    /** Real-time config updates; the remote config sends none here. */
    val configChanges: SharedFlow<Unit> = MutableSharedFlow()

    var cachedConfig: ScheduleConfig? = null
        private set

    private fun <T> value(key: String, type: Class<T>, default: T): T = remoteConfig.json(key, type) ?: default

    val remoteSettings: RemoteSettings
        get() = value("remote_settings", RemoteSettings::class.java, AppConfig.defaultSettings)

    fun getSplashConfig() = value("config_splash", SplashConfig::class.java, SplashConfig())

    fun getInterstitialConfig() = value("config_interstitial", InterstitialConfig::class.java, InterstitialConfig())

    fun getLanguageConfig() = value("config_language", LanguageConfig::class.java, LanguageConfig())

    fun adConfig() = AdConfig(enabled = remoteSettings.enableAds)

    fun bannerConfig() = value("config_banner", BannerConfig::class.java, BannerConfig())

    /** The native ads' settings, once parsed. */
    @JvmField
    var nativeConfig: NativeConfig? = null

    fun nativeConfigJson(): String = remoteConfig.instance.getString("config_native")

    fun parseNativeConfig(json: String): NativeConfig =
        runCatching { remoteConfig.moshi.adapter(NativeConfig::class.java).fromJson(json) }.getOrNull() ?: NativeConfig()

    fun rewardedConfig() = value("config_rewarded", RewardedConfig::class.java, RewardedConfig())

    fun rewardedInterstitialConfig() = value("config_rewarded_interstitial", RewardedInterstitialConfig::class.java, RewardedInterstitialConfig())

    fun appOpenConfig() = value("config_app_open", AppOpenConfig::class.java, AppOpenConfig())

    fun reopenConfig() = value("config_reopen", ReopenConfig::class.java, ReopenConfig())

    fun retryConfig() = value("config_retry", RetryConfig::class.java, RetryConfig())

    /** What a rewarded ad gives. */
    fun rewardConfig() = value("config_reward", RewardConfig::class.java, RewardConfig())

    /** The language screen's settings. */
    fun nativeAdConfig(): NativeAdConfig {
        val config = value("config_language_screen", LanguageScreenConfig::class.java, LanguageScreenConfig())
        return NativeAdConfig(
            ctaStyle = CtaStyle.of(config.ctaStyle), backgroundRes = null, iconRes = null, showMedia = false,
            itemBackgroundStyle = ItemBackgroundStyle.of(config.itemBackgroundStyle), showIcon = true, showBody = true,
            showHeadline = true, layoutRes = 0, isRounded = true, autoSelectFirst = config.autoSelectFirst,
            flagFirst = config.flagFirst, compact = config.compact, backgroundTint = config.backgroundTint,
            textColor = config.textColor, animated = config.animated, bannerEnabled = config.bannerEnabled,
            delaySeconds = config.delaySeconds, premium = config.premium, enabled = config.enabled,
        )
    }

    /** The ad places that the remote config sets up (`config_ad_places`, a JSON list), else the app's. */
    fun adPlaces(): List<AdPlaceModel> = try {
        val json = remoteConfig.instance.getString("config_ad_places")
        val type = Types.newParameterizedType(List::class.java, AdPlaceModel::class.java)
        if (json.isBlank()) AppConfig.defaultAdPlaces else remoteConfig.moshi.adapter<List<AdPlaceModel>>(type).fromJson(json) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }

    /** The unit ids of each ad format, for the places that set none. */
    fun formatAdIds() = value("config_format_ad_id", FormatAdIdConfig::class.java, FormatAdIdConfig())

    /** The device's country tier: its country in the lists of `config_country_tier`, else tier three. */
    fun countryTier(): CountryTier {
        val tiers = value("config_country_tier", CountryTierConfig::class.java, CountryTierConfig())
        val country = Analytics.countryCode(context)
        return when {
            tiers.tier1.any { it.equals(country, ignoreCase = true) } -> TierOne
            tiers.tier2.any { it.equals(country, ignoreCase = true) } -> TierTwo
            else -> TierThree
        }
    }

    fun introConfig() = value("config_intro", IntroConfig::class.java, IntroConfig())

    /** The second introduction's settings (`config_intro_v2`): among them the positions of its ad pages. */
    fun introV2Config() = value(
        "config_intro_v2", V2AdConfig::class.java,
        V2AdConfig(enabled = true, interval = 0, showOnFirstOpen = true, showOnResume = true, v2AdPagePositions = listOf(2), showAtEnd = false, maxCount = 1),
    )

    /** The app-wide settings (remote_settings over the defaults). */
    fun config() = remoteSettings

    fun loadSchedule() = value("config_schedule_daily", ScheduleConfig::class.java, ScheduleConfig())

    fun createConfig(schedule: ScheduleConfig): ScheduleConfig {
        cachedConfig = schedule
        return schedule
    }

    fun currentState() = ConfigState(launchCount = state.getInt("launch_count", 0))

    /** Before a fetch: the defaults are in place. */
    suspend fun prepare() {
        fetchState.resetReplayCache()
    }

    fun onFetchCompleted(success: Boolean) {
        if (success) {
            state.edit().putInt("launch_count", currentState().launchCount + 1).apply()
        }
        isFetched = true
        fetchState.tryEmit(FetchState.Completed(success))
    }

    /** Follows the fetches: a new fetch clears the cached schedule. */
    suspend fun collectConfig() {
        fetchState.collect { if (it is FetchState.Completed) cachedConfig = null }
    }
}
