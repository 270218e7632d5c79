package ads.admob

/**
 * Suspending, so callers need a coroutine; emits PlaceEventFive on manager.adResults.
 */
internal suspend fun emitPlaceEventFive(manager: AppOpenAdManager, adPlace: String) {
    manager.adResults.emit(PlaceEventFive(adPlace))
}
