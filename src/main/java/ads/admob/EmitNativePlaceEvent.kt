package ads.admob

import adplace.NativeAdPlace
import adstate.BannerUiResource

internal class EmitNativePlaceEvent(
    private val manager: ActionControllerImpl,
    private val nativePlace: NativeAdPlace,
    private val adPosition: Int
) {
    /**
     * Suspends until placeEvents accepts the BannerUiResource.NativeLoading for this position.
     */
    suspend fun run() {
        manager.placeEvents.emit(BannerUiResource.NativeLoading(nativePlace, adPosition))
    }
}
