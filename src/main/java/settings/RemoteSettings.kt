package settings

/** The app-wide settings of the remote config, with the app's defaults. */
data class RemoteSettings(
    val enableAds: Boolean = true,
    val enableNativeAds: Boolean = true,
    val enableNativeLanguage: Boolean = false,
    val enableNativeCounter: Boolean = true,
    val nativeCounterInterval: Int = 2,
    val nativeAdsInterval: Int = 1,
    val onboardFinishWithDiscount: Boolean = true,
    val limitCreations: Boolean = true,
    val countdownDiscount: Int = 300,
    val enableGPSLocation: Boolean = true,
    val showAllSubs: Boolean = true,
    val languages: List<String> = listOf("en"),
    val sessionTimeout: Long = 30 * 60 * 1000L,
    val relaunchOnTimeout: Boolean = false,
    val crashHandlerEnabled: Boolean = false,
    /** The introduction's start button and title shimmer. */
    val showShimmer: Boolean = true,
    /** The introduction's banner stays hidden on its first pages. */
    val isBannerEnabled: Boolean = true,
    val inAppReviewEnabled: Boolean = true,
    /** The update that the store offers must be installed before the app goes on. */
    val forceUpdate: Boolean = false,
    val permissionBannerEnabled: Boolean = true,
    val templateTabEnabled: Boolean = true,
    val breedsTabEnabled: Boolean = true,
    /** Screens and dialogs hide the system bars. */
    val hideSystemBars: Boolean = false,
)
