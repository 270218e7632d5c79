package ads.admob

/**
 * Suspending; emits PlaceEventThree carrying adPlace and canShow on manager.adResults.
 */
internal suspend fun emitPlaceEventThree(manager: AppOpenAdManager, adPlace: String, canShow: Boolean) {
    manager.adResults.emit(PlaceEventThree(adPlace, canShow))
}
