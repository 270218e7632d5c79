/*
 * Suspends for the place's pre-show delay. It throws ClassCastException unless adPlace is an
 * AppOpenAdPlace.
 */
package ads.admob

import app.countdown.AdState
import adplace.AppOpenAdPlace
import kotlinx.coroutines.delay

internal suspend fun awaitPaidDelay(adState: AdState) {
    delay((adState.adPlace as AppOpenAdPlace).appOpenDelayBeforeShowMillis)
}
