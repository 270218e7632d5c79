package adstate

import adplace.AdPlace

/** The state of a banner or native ad slot of a screen. */
sealed class BannerUiResource {
    /** The place's banner is being loaded: the slot shows its placeholder. */
    data class BannerLoading(val place: AdPlace, val slot: Int) : BannerUiResource()

    data class NativeLoading(val place: AdPlace, val slot: Int) : BannerUiResource()

    /** [adResource] is the place's ad (its AdView, or its NativeAd) for slot [index]; [container] the slot it was registered in. */
    data class BannerLoaded(val adResource: Any?, val place: AdPlace, val index: Int, val container: Any? = null) : BannerUiResource()

    data class NativeLoaded(val adResource: Any?, val place: AdPlace, val index: Int, val container: Any? = null) : BannerUiResource()

    /** The place has no ad: it is off, or its load failed. */
    data class AdUnavailable(val name: String, val slot: Int) : BannerUiResource()
}
