package ads.admob

import adplace.NativeAdPlace
import events.NativePlaceEvent

internal class EmitNativePlaceEvent(
    private val manager: AdsManager,
    private val nativePlace: NativeAdPlace,
    private val adPosition: Int
) {
    /**
     * Suspends until placeEvents accepts the NativePlaceEvent for this position.
     */
    suspend fun run() {
        manager.placeEvents.emit(NativePlaceEvent(nativePlace, adPosition))
    }
}
