package adconfig

// How long a format is not requested again after a load found no ad (no fill) or failed, in
// milliseconds; 0 requests it again at once.

data class BannerConfig(@JvmField val noFillBlockMillis: Long = 0, @JvmField val errorBlockMillis: Long = 0)

data class NativeConfig(@JvmField val noFillBlockMillis: Long = 0, @JvmField val errorBlockMillis: Long = 0)

data class RewardedConfig(@JvmField val noFillBlockMillis: Long = 0, @JvmField val errorBlockMillis: Long = 0)

data class RewardedInterstitialConfig(@JvmField val noFillBlockMillis: Long = 0, @JvmField val errorBlockMillis: Long = 0)

data class AppOpenConfig(@JvmField val noFillBlockMillis: Long = 0, @JvmField val errorBlockMillis: Long = 0)

/**
 * The app-open ad shown when the app comes back ("reopen_app"): with [skipAfterTimeout], none after
 * a stay in the background longer than [timeoutMillis].
 */
data class ReopenConfig(@JvmField val timeoutMillis: Long = 0, @JvmField val skipAfterTimeout: Boolean = false)

/** Reloads of a failed app-open ad: at most [maxRetries], after each delay in turn (ms). */
data class RetryConfig(
    val maxRetries: Int = 2,
    val sameAdDelays: List<Long> = listOf(1_000, 5_000),
    val otherAdDelays: List<Long> = listOf(1_000),
)
