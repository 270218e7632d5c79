package ads.admob

/**
 * Suspending; emits PlaceEventThree carrying adPlace and canShow on manager.events.
 */
internal suspend fun emitPlaceEventThree(manager: AppOpenAdManager, adPlace: String, canShow: Boolean) {
    manager.events.emit(PlaceEventThree(adPlace, canShow))
}
