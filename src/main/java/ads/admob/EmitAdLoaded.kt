/*
 * Emits a Loaded app-open result for the place through the manager's adResults flow.
 */
package ads.admob

import app.actions.AdResult

internal suspend fun emitAdLoaded(manager: AppOpenAdManager, adPlace: String) {
    manager.adResults.emit(AdResult.Loaded(adPlace))
}
