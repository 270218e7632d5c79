package ads.admob

import adstate.BannerUiResource

internal class EmitAdPlaceEvent(
    private val manager: ActionControllerImpl,
    private val placeName: String,
    private val adPosition: Int
) {
    /**
     * Suspends until placeEvents accepts the BannerUiResource.AdUnavailable for this position.
     */
    suspend fun run() {
        manager.placeEvents.emit(BannerUiResource.AdUnavailable(placeName, adPosition))
    }
}
