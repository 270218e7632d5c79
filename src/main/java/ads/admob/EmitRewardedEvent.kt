package ads.admob

import events.RewardedEvent

internal class EmitRewardedEvent(
    private val manager: ActionControllerImpl,
    private val placeName: String
) {
    /**
     * Suspends until rewardedAdEvents accepts the RewardedEvent for placeName.
     */
    suspend fun run() {
        manager.rewardedAdEvents.emit(RewardedEvent(placeName))
    }
}
