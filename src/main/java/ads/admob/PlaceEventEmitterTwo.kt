package ads.admob

/**
 * Suspending, so callers need a coroutine; emits PlaceEventTwo on manager.adResults.
 */
internal suspend fun emitPlaceEventTwo(manager: AppOpenAdManager, adPlace: String) {
    manager.adResults.emit(PlaceEventTwo(adPlace))
}
