package ads.admob

/**
 * Suspending, so callers need a coroutine; emits PlaceEventOne on manager.events.
 */
internal suspend fun emitPlaceEventOne(manager: AppOpenAdManager, adPlace: String) {
    manager.events.emit(PlaceEventOne(adPlace))
}
