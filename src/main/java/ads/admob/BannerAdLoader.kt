/*
 * Publishes a banner's UI states to placeEvents. On the first load with a non-blank unit ID it
 * emits BannerLoading and waits delayMillis, then emits BannerLoaded if the coroutine is still
 * active and an adView exists.
 */
package ads.admob

import adplace.BannerAdPlace
import adstate.BannerUiResource
import holder.BannerAdHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal class BannerAdLoader(
    private val holder: BannerAdHolder,
    private val manager: ActionControllerImpl
) {
    suspend fun run(scope: CoroutineScope) {
        val place = holder.adPlace as BannerAdPlace
        val unitId = place.adUnitId
        if (!unitId.isNullOrBlank() && holder.loadCount == 0) {
            manager.placeEvents.emit(BannerUiResource.BannerLoading(place, holder.position))
            delay(place.delayMillis)
        }
        val job = scope.coroutineContext[Job]
        // A scope without a Job counts as active, so the loaded event is still emitted.
        val canRequest = job?.isActive ?: true
        if (canRequest) {
            holder.adView?.let { adView ->
                holder.loadCount++
                manager.placeEvents.emit(BannerUiResource.BannerLoaded(adView, place, holder.position))
            }
        }
    }
}
