package ads.admob

/**
 * Suspending, so callers need a coroutine; emits PlaceEventTwo on manager.events.
 */
internal suspend fun emitPlaceEventTwo(manager: AppOpenAdManager, adPlace: String) {
    manager.events.emit(PlaceEventTwo(adPlace))
}
