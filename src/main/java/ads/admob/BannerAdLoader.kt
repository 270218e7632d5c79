package ads.admob

import adplace.BannerAdPlace
import adstate.BannerUiResource
import holder.BannerAdHolder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal class BannerAdLoader(
    private val loadParams: BannerAdHolder,
    private val manager: ActionControllerImpl
) {
    suspend fun run(scope: CoroutineScope) {
        // Throws ClassCastException when adPlace is not a BannerAdPlace.
        val bannerPlaceName = loadParams.adPlace as BannerAdPlace
        val placeId = bannerPlaceName.adUnitId
        // The place is announced and its delay awaited only on the first load, and only when an ad
        // unit id is set.
        if (!placeId.isNullOrBlank() && loadParams.loadCount == 0) {
            manager.placeEvents.emit(BannerUiResource.BannerLoading(bannerPlaceName, loadParams.position))
            delay((loadParams.adPlace as BannerAdPlace).delayMillis)
        }
        val job = scope.coroutineContext[Job]
        // With no Job in the scope the request still goes ahead; a cancelled job skips it.
        val canRequest = job?.isActive ?: true
        if (canRequest) {
            loadParams.adView?.let { adView ->
                loadParams.loadCount++
                manager.placeEvents.emit(BannerUiResource.BannerLoaded(adView, bannerPlaceName, loadParams.position))
            }
        }
    }
}
