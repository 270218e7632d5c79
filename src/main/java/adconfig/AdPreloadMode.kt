package adconfig

/** How the splash ad is shown: an app-open ad after the splash delay, or an interstitial. */
enum class AdPreloadMode {
    SPLASH_DELAY,
    INTERSTITIAL,
}
