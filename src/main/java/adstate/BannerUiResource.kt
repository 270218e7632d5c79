package adstate

/** An ad place of a screen: its name and the layout of its ad. */
data class AdPlace(val name: String, val layoutKind: Int = 0) {
    val placement: String get() = name
}

/** The state of a banner or native ad slot of a screen. */
sealed class BannerUiResource {
    /** [adResource] is the loaded ad, [container] the slot it was loaded for. */
    data class BannerLoaded(val place: AdPlace, val slot: Int, val container: Any? = null, val adResource: Any? = null) : BannerUiResource()

    data class NativeLoaded(val place: AdPlace, val slot: Int, val container: Any? = null, val adResource: Any? = null) : BannerUiResource()

    data class AdUnavailable(val name: String, val slot: Int) : BannerUiResource()

    data class BannerLoading(val place: AdPlace, val index: Int, val layoutKind: Int) : BannerUiResource()

    data class NativeLoading(val place: AdPlace, val index: Int, val layoutKind: Int) : BannerUiResource()
}
