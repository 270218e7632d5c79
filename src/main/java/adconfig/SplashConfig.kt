package adconfig

/** The splash screen's remote settings; times in seconds. */
data class SplashConfig(
    val alwaysShowLanguage: Boolean = false,
    val aboutDetectiveAdType: AdPreloadMode = AdPreloadMode.SPLASH_DELAY,
    val defaultAdType: AdPreloadMode = AdPreloadMode.INTERSTITIAL,
    val splashTime: Long = 6,
    val tickInterval: Long = 2,
    val minimumTime: Long = 3,
    val transitionTime: Long = 4,
)

/**
 * The interstitials: the least time between two of them, and the back-off after failed loads, in
 * milliseconds.
 */
data class InterstitialConfig(
    val elapsedTime: Long = 0,
    val totalTime: Long = 15_000,
    @JvmField val noFillBlockMillis: Long = 0,
    @JvmField val errorBlockMillis: Long = 0,
)

data class LanguageConfig(
    val singleLanguageScreen: Boolean = true,
)

data class AdConfig(
    val enabled: Boolean = true,
)

/** The daily reminder's schedule (see AppPreferences). */
data class ScheduleConfig(
    val enabled: Boolean = true,
    val hourly: Int = 1,
    val weekly: Int = 20,
    val monthly: Int = 0,
    val yearly: Int = 1,
)

/** What the app keeps of the remote config's history. */
data class ConfigState(
    val launchCount: Int,
)
