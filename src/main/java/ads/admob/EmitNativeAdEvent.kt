/*
 * Emits NativeLoaded for the slot's ad and position. A slot with no ad emits nothing, and an
 * adPlace that is not a NativeAdPlace throws.
 */
package ads.admob

import adplace.NativeAdPlace
import adstate.BannerUiResource
import adunits.NativeAdSlot

internal class EmitNativeAdEvent(
    private val nativeRequest: NativeAdSlot,
    private val manager: ActionControllerImpl
) {
    suspend fun run() {
        nativeRequest.nativeAd?.let { nativeAd ->
            manager.placeEvents.emit(
                BannerUiResource.NativeLoaded(nativeAd, nativeRequest.adPlace as NativeAdPlace, nativeRequest.position)
            )
        }
    }
}
