package ads.admob

import events.AdPlaceEvent

internal class EmitAdPlaceEvent(
    private val manager: AdsManager,
    private val placeName: String,
    private val adPosition: Int
) {
    /**
     * Suspends until placeEvents accepts the AdPlaceEvent for this position.
     */
    suspend fun run() {
        manager.placeEvents.emit(AdPlaceEvent(placeName, adPosition))
    }
}
