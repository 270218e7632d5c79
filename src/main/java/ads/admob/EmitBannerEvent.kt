package ads.admob

import adplace.BannerAdPlace
import events.BannerPlaceEvent

internal class EmitBannerEvent(
    private val manager: AdsManager,
    private val bannerPlace: BannerAdPlace,
    private val adPosition: Int
) {
    /**
     * Suspends until placeEvents accepts the BannerPlaceEvent for this position.
     */
    suspend fun run() {
        manager.placeEvents.emit(BannerPlaceEvent(bannerPlace, adPosition))
    }
}
