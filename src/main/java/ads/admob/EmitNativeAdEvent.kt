package ads.admob

import adplace.NativeAdPlace
import events.NativeAdEvent
import holder.NativeAdHolder

internal class EmitNativeAdEvent(
    private val nativeRequest: NativeAdHolder,
    private val manager: AdsManager
) {
    suspend fun run() {
        // Nothing is emitted while nativeAd is null; a non-native adPlace makes the cast throw.
        nativeRequest.nativeAd?.let { nativeAd ->
            manager.placeEvents.emit(
                NativeAdEvent(nativeAd, nativeRequest.adPlace as NativeAdPlace, nativeRequest.position)
            )
        }
    }
}
