package ads.admob

import adplace.BannerAdPlace
import adstate.BannerUiResource

internal class EmitBannerEvent(
    private val manager: ActionControllerImpl,
    private val bannerPlace: BannerAdPlace,
    private val adPosition: Int
) {
    /**
     * Suspends until placeEvents accepts the BannerUiResource.BannerLoading for this position.
     */
    suspend fun run() {
        manager.placeEvents.emit(BannerUiResource.BannerLoading(bannerPlace, adPosition))
    }
}
