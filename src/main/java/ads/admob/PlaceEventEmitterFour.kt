package ads.admob

/**
 * Suspending; onAdLoaded launches it in manager.scope after storing the ad.
 */
internal suspend fun emitPlaceEventFour(manager: AppOpenAdManager, adPlace: String) {
    manager.events.emit(PlaceEventFour(adPlace))
}
