/*
 * Suspends until manager.adEvents accepts an InterstitialEvent for placeName.
 */
package ads.admob

import events.InterstitialEvent

internal class EmitInterstitialEvent(
    private val manager: ActionControllerImpl,
    private val placeName: String
) {
    suspend fun run() {
        manager.adEvents.emit(InterstitialEvent(placeName))
    }
}
