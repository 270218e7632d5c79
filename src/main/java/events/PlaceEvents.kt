package events

import adstate.BannerUiResource

// The ad loaders' names for the states of a place (BannerUiResource).

typealias BannerPlaceEvent = BannerUiResource.BannerLoading

typealias BannerLoadEvent = BannerUiResource.BannerLoaded

typealias NativePlaceEvent = BannerUiResource.NativeLoading

typealias NativeAdEvent = BannerUiResource.NativeLoaded

typealias AdPlaceEvent = BannerUiResource.AdUnavailable

/** The rewarded ad of a place granted its reward. */
data class RewardedEvent(val placeName: String)
