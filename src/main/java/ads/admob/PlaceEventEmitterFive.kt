package ads.admob

/**
 * Suspending, so callers need a coroutine; emits PlaceEventFive on manager.events.
 */
internal suspend fun emitPlaceEventFive(manager: AppOpenAdManager, adPlace: String) {
    manager.events.emit(PlaceEventFive(adPlace))
}
