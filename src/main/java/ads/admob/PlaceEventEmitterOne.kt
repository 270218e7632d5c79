package ads.admob

/**
 * Suspending, so callers need a coroutine; emits PlaceEventOne on manager.adResults.
 */
internal suspend fun emitPlaceEventOne(manager: AppOpenAdManager, adPlace: String) {
    manager.adResults.emit(PlaceEventOne(adPlace))
}
